/*
 * Drives the identity-certification screens against the stub server, with a creator logged in and
 * the area list cached before each test. The first test picks "other", is refused with a toast
 * until a credential photo result arrives, then checks the fields the stub user gained. The second
 * test opens the form for userType 1003 and chooses the job from the wheel menu. The third logs in
 * as the lawyer account instead and checks that the credentials URL carries the user's id and
 * stored authState. Photo and picker screens are not run; their results are handed to the form
 * with receiveResult.
 */
package com.quavoria.lawyer.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.network.RestClient;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.victory.Reading;
import com.quavoria.widget.wheel.WheelView;
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A user certifies as "other identity" (the form is refused until the credential photo is uploaded), or picks
 * the job from the menu the shipped certification.json fills; a lawyer goes to the credentials page with the
 * certification status the server reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AuthenticationTest {

    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);
        // the area list the launcher caches
        UserSessionCache.INSTANCE.setProvinces(Reading.await(RestClient.Companion.get().provinces()));
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void anotherIdentityIsCertifiedOnceItsCredentialPhotoIsUploaded() {
        SelectIdentityForAuthenticationActivity select = Robolectric.buildActivity(SelectIdentityForAuthenticationActivity.class).setup().get();
        // the action bar heads the identities, 确定 after them
        View bar = select.findViewById(R.id.layout_actionbar_no_shadow);
        // Positions are compared only after no layout is pending on the root view.
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        // The bar's bottom must not pass the lawyer option's top, and the other option must sit
        // above 确定.
        assertTrue(Reading.shown(bar) && Reading.top(bar) + bar.getHeight() <= Reading.top(select.findViewById(R.id.lawyer))
                && Reading.top(select.findViewById(R.id.other)) < Reading.top(select.findViewById(R.id.btnConfirm)));
        Reading.tap(select.findViewById(R.id.other));
        Reading.tap(select.findViewById(R.id.btnConfirm));
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(CommonIdentityAuthenticationActivity.class.getName(), next.getComponent().getClassName());

        CommonIdentityAuthenticationActivity form = Robolectric.buildActivity(CommonIdentityAuthenticationActivity.class, next).setup().get();
        // the action bar heads the form, the name (with its hint) under it, 提交 after the agreement
        View formBar = form.findViewById(R.id.layout_actionbar_no_shadow);
        TextView name = form.findViewById(R.id.inputName);
        Reading.idleUntil(() -> !formBar.getRootView().isLayoutRequested());
        // contentEquals compares the hint CharSequence with "真实姓名" whatever its concrete type.
        assertTrue(Reading.shown(formBar) && Reading.top(formBar) + formBar.getHeight() <= Reading.top(name) && "真实姓名".contentEquals(name.getHint())
                && Reading.top(form.findViewById(R.id.agreementCheckBox)) < Reading.top(form.findViewById(R.id.submit)));
        ((TextView) form.findViewById(R.id.inputName)).setText("张三");
        ((TextView) form.findViewById(R.id.company)).setText("示例公司");
        Reading.tap(form.findViewById(R.id.selectCity));
        // The city saved later is "1", the value this confirm yields from the cached provinces.
        OrdersTestSupport.confirmPicker();
        Reading.tap(form.findViewById(R.id.submit));
        assertTrue(ShadowToast.showedToast("请上传证件照")); // another toast may follow it within the tap
        JsonObject user = StubServer.get().store().find("users", "phone", OrdersTestSupport.CREATOR);
        // The refused submit wrote no _generalCertification record to the stub user.
        assertFalse(user.has("_generalCertification"));

        form.findViewById(R.id.credentialPhoto).performClick();
        Intent upload = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(UploadCredentialPhotoActivity.class.getName(), upload.getComponent().getClassName());
        shadowOf(form).receiveResult(upload, Activity.RESULT_OK, new Intent() // what the upload screen hands back
                .putExtra("uploadPath", "[{\"fileName\":\"card.png\",\"extensionName\":\"png\"}]").putExtra("localPath", "/tmp/card.png"));
        Reading.tap(form.findViewById(R.id.submit));
        Reading.idleUntil(form::isFinishing);

        // After the successful submit, the latest toast is "认证成功".
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.get("authState").getAsInt());
        // Choosing "other" saves the job name "其他身份" on the user.
        assertEquals("其他身份", user.get("customizedCertificationJobName").getAsString());
        assertEquals("1", user.get("city").getAsString());
    }

    @Test
    public void theJobMenuOffersTheShippedIdentitiesAndTheChosenOneIsSubmitted() {
        // userType 1003 opens the form directly, bypassing the identity selection screen.
        Intent court = new Intent(RuntimeEnvironment.getApplication(), CommonIdentityAuthenticationActivity.class).putExtra("userType", 1003);
        CommonIdentityAuthenticationActivity form = Robolectric.buildActivity(CommonIdentityAuthenticationActivity.class, court).setup().get();
        ((TextView) form.findViewById(R.id.inputName)).setText("张三");
        ((TextView) form.findViewById(R.id.company)).setText("示例公司");
        Reading.tap(form.findViewById(R.id.submit));
        // Without a city, the submit is refused with this toast before any other check it could
        // show.
        assertEquals("请选择所在地域", ShadowToast.getTextOfLatestToast()); // no city picked yet
        Reading.tap(form.findViewById(R.id.selectCity));
        OrdersTestSupport.confirmPicker();
        form.findViewById(R.id.credentialPhoto).performClick();
        // Unlike the first test, this result carries no localPath, only uploadPath.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("uploadPath", "[{\"fileName\":\"card.png\",\"extensionName\":\"png\"}]"));

        Reading.tap(form.findViewById(R.id.selectJob));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(5, ((WheelView) menu.findViewById(R.id.wheelProvince)).getAdapter().getCount()); // certification.json's companys
        Reading.tap(menu.findViewById(R.id.btn_confirm)); // its first organization and job
        // The chosen organization and job are shown joined with a space.
        assertEquals("企业 法务", ((TextView) form.findViewById(R.id.selectJob)).getText().toString());
        Reading.tap(form.findViewById(R.id.submit));
        Reading.idleUntil(form::isFinishing);

        JsonObject user = StubServer.get().store().find("users", "phone", OrdersTestSupport.CREATOR);
        // The job code "0101" begins with its organization's code "01".
        assertEquals("01", user.get("certificationOrganizationCode").getAsString());
        assertEquals("0101", user.get("certificationJobCode").getAsString());
    }

    @Test
    public void aLawyerGoesToTheCredentialsPageWithTheServersCertificationState() {
        // Replaces the creator session from setUp with the lawyer account.
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        String id = UserSessionCache.INSTANCE.getLoginUserInfo().getHanukkahUserId();
        // the status the Mine page caches
        UserSessionCache.INSTANCE.setAuthenticationCenterInfo(Reading.await(RestClient.Companion.get().lawyerCertificationStatus(id)));
        SelectIdentityForAuthenticationActivity select = Robolectric.buildActivity(SelectIdentityForAuthenticationActivity.class).setup().get();
        Reading.tap(select.findViewById(R.id.lawyer));
        Reading.tap(select.findViewById(R.id.btnConfirm));

        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(QuavoRiaActivityWebActivity.class.getName(), next.getComponent().getClassName());
        String state = StubServer.get().store().find("users", "phone", OrdersTestSupport.LAWYER).get("authState").getAsString();
        // The assertion message is the URL itself; the state parameter must equal the stub user's
        // authState as text, followed by another parameter.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("/credentials?userId=" + id + "&state=" + state + "&"));
    }
}
