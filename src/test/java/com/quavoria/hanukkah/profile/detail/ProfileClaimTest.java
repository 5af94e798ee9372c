/*
 * Drives the profile claim flow under Robolectric against the stub server, which each test starts
 * before and stops after. claimAs is the shared path: it logs in a sample number, sets that user's
 * certification type, opens profile p2's page, taps the claim button and accepts the confirm
 * dialog. Each test then reads the outcome from the latest toast, the next started intent or the
 * stored profile record on the server. The uncertified case goes on into the first certification
 * step, where it checks that the area popup fills in a region the test puts in the session cache.
 */
package com.quavoria.hanukkah.profile.detail;

import static com.quavoria.hanukkah.LegalTesting.login;
import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.City;
import com.quavoria.data.LoginUserInfo;
import com.quavoria.data.Province;
import com.quavoria.user.certification.LawyerCertificationStepOneActivity;
import com.quavoria.victory.Reading;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A certified lawyer claims an unclaimed profile from its page; an uncertified user is sent to certification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileClaimTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        // The cached user is cleared because claimAs stores one in the process-wide singleton,
        // which would otherwise carry over into the next test.
        UserSessionCache.INSTANCE.loginUserInfo(null);
        StubServer.stop();
    }

    /** Opens the unclaimed profile p2 as the sample reader with the given certification and confirms "this is me". */
    private static ProfileDetailWebActivity claimAs(int certificationType) throws InterruptedException {
        LoginUserInfo user = login("13800000001");
        // The certification type picks the branch: the tests pass 0 for a certified lawyer and -1
        // for an uncertified user.
        user.setCertificationType(certificationType);
        // The user goes into the session cache before the activity is built, so the page sees this
        // user when it sets itself up.
        UserSessionCache.INSTANCE.loginUserInfo(user);
        ProfileDetailWebActivity page = Robolectric.buildActivity(ProfileDetailWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileDetailWebActivity.class).putExtra("profileId", "p2"))
                .setup().get();
        // The page is given time to load before the button's position is compared with the
        // toolbar's.
        settle();
        Button me = page.findViewById(R.id.btn);
        assertTrue(Reading.top(page.findViewById(R.id.main_toolbar)) < Reading.top(me)); // the claim button under the bar and the page
        Reading.tap(me);
        // The claim only proceeds once the latest alert dialog's positive button is clicked; the
        // settle after it lets the claim request finish before callers inspect the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return page;
    }

    @Test
    public void aCertifiedLawyerClaimsTheProfile() throws Exception {
        claimAs(0);
        assertEquals("认领成功", ShadowToast.getTextOfLatestToast());
        // The stored profile's userId must equal the logged-in user's id, which proves the server
        // record changed and not only the screen.
        assertEquals(UserSessionCache.INSTANCE.loginUserInfo().getUserId(),
                StubServer.get().store().find("profiles", "p2").get("userId").getAsString());
    }

    @Test
    public void aProfileWithoutALawyerNameIsClaimedToo() throws Exception {
        // Dropping lawyerName from p2 in the store before the page opens checks that the claim
        // does not depend on that field.
        StubServer.get().store().find("profiles", "p2").remove("lawyerName");
        claimAs(0);
        assertEquals(UserSessionCache.INSTANCE.loginUserInfo().getUserId(),
                StubServer.get().store().find("profiles", "p2").get("userId").getAsString());
    }

    @Test
    public void anUncertifiedUserIsSentToCertification() throws Exception {
        ProfileDetailWebActivity page = claimAs(-1);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LawyerCertificationStepOneActivity.class.getName(), next.getComponent().getClassName());
        // An empty userId shows that p2 stayed unclaimed when the user was sent away.
        assertEquals("", StubServer.get().store().find("profiles", "p2").get("userId").getAsString());

        // step one's area popup, on a region the test adds: 确定 is tapped inside the popup's window and fills it in
        City city = new City(90, "X", "新市", false);
        city.setName("新市");
        // The provinces go into the cache before step one is built, so its popup offers province
        // 90 with its single city.
        UserSessionCache.INSTANCE.setProvinces(List.of(new Province(90, "新省", List.of(city))));
        LawyerCertificationStepOneActivity one = Robolectric.buildActivity(LawyerCertificationStepOneActivity.class, next).setup().get();
        TextView area = one.findViewById(R.id.et_settings_province);
        Reading.tap(area);
        // The confirm button is looked up in the content view of the application's latest popup
        // window, because it belongs to the popup and not to the activity.
        Reading.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm));
        // The expected text is the province name, two spaces, then the city name.
        assertEquals("新省  新市", area.getText().toString());
    }
}
