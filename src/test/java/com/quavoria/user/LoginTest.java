/*
 * Runs the login screen against a StubServer started fresh for each test, and clears the cached
 * login user before stopping the server. fillIn builds the screen, types a phone or e-mail and a
 * password and ticks the agreement box, leaving the tap to each test. The tests cover a successful
 * login that stores the user, the token and the preferences entry, and the server's refusal
 * messages. They also cover the agreement check, an account flagged to change its password, an
 * e-mail account sent to phone binding, and an auth-code event sent to phone binding.
 */
package com.quavoria.user;

import static com.quavoria.user.AccountTesting.click;
import static com.quavoria.user.AccountTesting.lastToast;
import static com.quavoria.user.AccountTesting.settle;
import static com.quavoria.user.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.RxBusUpdateResult;
import com.quavoria.user.refactor.WxBindPhoneActivity;
import com.quavoria.util.PreferencesUtils;
import com.quavoria.victory.Reading;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Log in by phone and password on the login screen, the server's refusals, the e-mail account and WeChat paths. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        Reading.newEventBus();
    }

    @After
    public void stopServer() {
        // UserSessionCache is a singleton that outlives each test, so it is cleared here; the
        // assertNull checks in later tests depend on that.
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        StubServer.stop();
    }

    private LoginActivity fillIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editText_login_phone, phone);
        type(login, R.id.editText_login_password, password);
        ((CheckBox) login.findViewById(R.id.agreementCheckBox)).setChecked(true);
        return login;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void logsInAndKeepsTheSession() throws Exception {
        // newAccount stores a fresh user with password 123456 under this phone and copies its
        // userId into the three extra id fields, so this test does not depend on seeded accounts.
        AccountTesting.newAccount("13900000021");
        LoginActivity login = fillIn("13900000021", "123456");
        // the close button heads the screen, then the phone and the password, each with its hint, 登录 after them
        TextView phone = login.findViewById(R.id.editText_login_phone), password = login.findViewById(R.id.editText_login_password);
        View close = login.findViewById(R.id.image_btn_close), button = login.findViewById(R.id.btn_login);
        // Positions are read only after the pending layout pass, so they are not taken from a
        // stale layout.
        Reading.idleUntil(() -> !button.getRootView().isLayoutRequested());
        assertTrue(Reading.shown(close) && Reading.top(close) < Reading.top(phone) && Reading.top(phone) < Reading.top(password)
                && Reading.top(password) < Reading.top(button) && "手机号".contentEquals(phone.getHint()) && "密码".contentEquals(password.getHint()));
        Reading.tap(button);
        settle();

        assertEquals("13900000021", UserSessionCache.INSTANCE.getLoginUserInfo().getPhone());
        // With an empty default, isEmpty is the check that a token was written.
        String token = PreferencesUtils.INSTANCE.getStringPreference(RuntimeEnvironment.getApplication(), "user.token", "");
        assertFalse(token.isEmpty());
        // isFinishing shows the login screen closed itself after the successful login.
        assertTrue(login.isFinishing());
        // Kept across a restart: the session lives in the app's preferences file, not in memory.
        String stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("pao8.pref", android.content.Context.MODE_PRIVATE).getString("fulluserinfo5", "");
        // The full user info is kept under fulluserinfo5 in pao8.pref; finding the phone in the
        // raw stored string is enough to show it was written.
        assertTrue(stored.contains("13900000021"));
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefusedWithTheServersMessage() throws Exception {
        // The seeded account with a wrong password.
        LoginActivity login = fillIn("13800000001", "654321");
        click(login, R.id.btn_login);
        settle();
        assertEquals("账号或密码错误", lastToast());
        assertNull(UserSessionCache.INSTANCE.getLoginUserInfo());

        // Only the phone changes and the wrong password stays, yet the expected toast is the
        // missing-account one, not the wrong-password one.
        type(login, R.id.editText_login_phone, "13900000000");
        click(login, R.id.btn_login);
        settle();
        assertEquals("账号不存在", lastToast());
        assertNull(UserSessionCache.INSTANCE.getLoginUserInfo());
    }

    @Test
    public void nothingIsSentWithoutTheAgreement() throws Exception {
        LoginActivity login = fillIn("13800000001", "123456");
        ((CheckBox) login.findViewById(R.id.agreementCheckBox)).setChecked(false);
        click(login, R.id.btn_login);
        settle();
        assertEquals("请勾选同意《用户服务协议》和《隐私政策》", lastToast());
        // No cached session shows that no login happened; the toast alone would not prove that.
        assertNull(UserSessionCache.INSTANCE.getLoginUserInfo());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anOldAccountSetsANewPasswordBeforeItsSessionIsKept() throws Exception {
        // The flag is set on the stored record before login, so the server's reply for this
        // account carries it.
        StubServer.get().store().find("users", "phone", "13800000001").addProperty("notifyChangePassword", true);
        LoginActivity login = fillIn("13800000001", "123456");
        click(login, R.id.btn_login);
        settle();
        // With the flag set, login must not keep a session until a new password is set.
        assertNull(UserSessionCache.INSTANCE.getLoginUserInfo());

        // The captured intent is used to build the upgrade screen, so that screen gets whatever
        // extras login attached.
        android.content.Intent upgrade = shadowOf(login).getNextStartedActivity();
        assertEquals(AccountUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        AccountUpgradeActivity screen = Robolectric.buildActivity(AccountUpgradeActivity.class, upgrade).setup().get();
        type(screen, R.id.ed_pw, "abcdef");
        // 确定 comes after the new password it sends, and a tap on it sends it
        android.view.View field = screen.findViewById(R.id.ed_pw), ok = screen.findViewById(R.id.btn_ok);
        Reading.idleUntil(() -> !ok.getRootView().isLayoutRequested());
        assertTrue(Reading.top(field) + field.getHeight() <= Reading.top(ok));
        Reading.tap(ok);
        settle();
        assertEquals("账号升级成功", lastToast());
        // Reading the stored password shows the new one reached the server, beyond the success
        // toast.
        assertEquals("abcdef", StubServer.get().store().find("users", "phone", "13800000001").get("password").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anEmailAccountIsSentToBindAPhone() throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("email", "lawyer@example.com");
        user.addProperty("password", "123456");
        // The account is stored with an e-mail and a password but no phone field.
        StubServer.get().store().add("users", user);

        LoginActivity login = fillIn("lawyer@example.com", "123456");
        click(login, R.id.btn_login);
        settle();

        android.content.Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EmailBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // the toolbar heads the screen, then the phone, 获取验证码, the code, each field with its hint, 绑定 after the fields: a new number is bound
        EmailBindPhoneActivity bind = Robolectric.buildActivity(EmailBindPhoneActivity.class, next).setup().get();
        TextView phone = bind.findViewById(R.id.edt_phone_number), code = bind.findViewById(R.id.edt_verify_code), password = bind.findViewById(R.id.edt_password);
        View bar = bind.findViewById(R.id.main_toolbar), send = bind.findViewById(R.id.btn_sms_verify_code), button = bind.findViewById(R.id.bind_phone_submit);
        Reading.idleUntil(() -> !button.getRootView().isLayoutRequested());
        assertTrue(Reading.shown(bar) && Reading.top(bar) + bar.getHeight() <= Reading.top(phone) && Reading.top(phone) < Reading.top(send)
                && Reading.top(send) < Reading.top(code) && Reading.top(code) < Reading.top(password) && Reading.top(password) < Reading.top(button)
                && "手机号".contentEquals(phone.getHint()) && "验证码".contentEquals(code.getHint()) && "密码".contentEquals(password.getHint()));
        phone.setText("13900000026");
        Reading.tap(send);
        settle();
        // lastCode reads the code the server issued for this phone, so the send tap must have
        // settled first.
        code.setText(StubServer.get().lastCode("13900000026"));
        Reading.tap(button);
        settle();
        // The phone is read from the e-mail account's own record, showing that binding changed
        // that account.
        assertEquals("13900000026", StubServer.get().store().find("users", "email", "lawyer@example.com").get("phone").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aWeChatCodeWithNoAccountOpensPhoneBinding() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // What WXEntryActivity posts once WeChat hands back an auth code.
        EventBus.getDefault().post(new RxBusUpdateResult("wechat_login_state", "c1-1"));
        settle();

        android.content.Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WxBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // the phone, 获取验证码, the code, each field with its hint, then 绑定: a new number gets its code and is bound
        WxBindPhoneActivity bind = Robolectric.buildActivity(WxBindPhoneActivity.class, next).setup().get();
        TextView phone = bind.findViewById(R.id.edtPhone), code = bind.findViewById(R.id.edtCode);
        View send = bind.findViewById(R.id.smsCode), button = bind.findViewById(R.id.btnBind);
        Reading.idleUntil(() -> !button.getRootView().isLayoutRequested());
        assertTrue(Reading.top(phone) < Reading.top(send) && Reading.top(send) < Reading.top(code) && Reading.top(code) < Reading.top(button)
                && "手机号".contentEquals(phone.getHint()) && "验证码".contentEquals(code.getHint()));
        phone.setText("13900000024");
        Reading.tap(send);
        settle();
        code.setText(StubServer.get().lastCode("13900000024"));
        Reading.tap(button);
        settle();
        // After binding, the cached session belongs to the bound phone, so binding also logs the
        // user in.
        assertEquals("13900000024", UserSessionCache.INSTANCE.getLoginUserInfo().getPhone());
    }
}
