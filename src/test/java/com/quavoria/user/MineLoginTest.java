/*
 * Hosts WsMineFragment in a bare FragmentActivity against a fresh StubServer, after calling
 * onPrivacyAgreed on the App. One test checks the logged-out panel's field order and hints and
 * logs a new account in through it. It then checks that the session and token are stored, the
 * password field is cleared, the user's page fills its parent and the coupon row opens
 * CouponListActivity. The other test checks that the privacy link opens a screen whose url ends in
 * privacy and whose subtitle is 隐私政策.
 */
package com.quavoria.user;

import static com.quavoria.user.AccountTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.pelrivel.readlaw.App;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.user.refactor.CouponListActivity;
import com.quavoria.user.refactor.WsMineFragment;
import com.quavoria.util.PreferencesUtils;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Login from the Mine tab (the main screen's fourth tab): its login panel logs in and keeps the token. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MineLoginTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        StubServer.stop();
    }

    @Test
    public void theMinePanelLogsIn() throws Exception {
        ((App) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up right
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WsMineFragment()).commitNow();

        // logged out, the tab shows its login panel, the user's page stays hidden
        View page = host.findViewById(R.id.layout_include_mine_detail);
        assertFalse(page.isShown());
        // The account only has to exist once the login request is sent, so it can be created after
        // the panel check.
        AccountTesting.newAccount("13900000022");
        EditText phone = host.findViewById(R.id.editText_login_phone), password = host.findViewById(R.id.editText_login_password);
        View button = host.findViewById(R.id.btn_login);
        Reading.idleUntil(() -> !button.getRootView().isLayoutRequested());
        // the phone above the password, each with its hint, 登录 after them
        assertTrue(Reading.top(phone) < Reading.top(password) && Reading.top(password) < Reading.top(button)
                && "手机号".contentEquals(phone.getHint()) && "密码".contentEquals(password.getHint()));
        phone.setText("13900000022");
        password.setText("123456");
        ((CheckBox) host.findViewById(R.id.agreementCheckBox)).setChecked(true);
        Reading.tap(button);
        settle();

        assertEquals("13900000022", UserSessionCache.INSTANCE.getLoginUserInfo().getPhone());
        assertFalse(PreferencesUtils.INSTANCE.getStringPreference(host, "user.token", "").isEmpty());
        // After a successful login the password field must be empty, so the password is not left
        // on screen.
        assertEquals("", ((EditText) host.findViewById(R.id.editText_login_password)).getText().toString());

        // the user's page now covers the panel; its rows carry their words and open their screens
        assertTrue(Reading.shown(page) && page.getHeight() == ((View) page.getParent()).getHeight());
        Reading.tap(host.findViewById(R.id.lyCoupon));
        assertEquals(CouponListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePrivacyLinkOpensThePrivacyPolicyUnderItsName() {
        ((App) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WsMineFragment()).commitNow();
        Reading.tap(host.findViewById(R.id.privacyBtn));
        Intent web = shadowOf(host).getNextStartedActivity();
        // The url is passed as the assertion message, so a mismatch prints the url that was
        // received.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("privacy"));
        assertEquals("隐私政策", web.getStringExtra("subTitle"));
    }
}
