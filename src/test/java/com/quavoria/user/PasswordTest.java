/*
 * Covers the reset and change-password screens against a fresh StubServer, reading results from
 * the stored user record through password(). The reset test requests a code, completes the web
 * view's verification through its JavaScript bridge, and submits a too-short password and then a
 * valid one with the same code. The change test logs in and caches a FullUserInfo before creating
 * the change screen. It then walks through the empty-field and wrong-old-password refusals and
 * finally changes the password. Both the cached login and the full user info are cleared before
 * the server stops.
 */
package com.quavoria.user;

import static com.quavoria.user.AccountTesting.click;
import static com.quavoria.user.AccountTesting.lastToast;
import static com.quavoria.user.AccountTesting.settle;
import static com.quavoria.user.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.FullUserInfo;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/** Reset a forgotten password with an SMS code (a too-short password refused without costing the code); change it with the old one, a wrong old one refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PasswordTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        // The full user info is cleared too, because the change test sets it directly.
        UserSessionCache.INSTANCE.setFullUserInfo(null);
        StubServer.stop();
    }

    private static String password(String phone) {
        // Reads the password stored on the server, so the results are checked there, not only
        // through toasts.
        return StubServer.get().store().find("users", "phone", phone).get("password").getAsString();
    }

    @Test
    public void resetsWithTheCodeTheServerIssued() throws Exception {
        AccountTesting.newAccount("13900000023");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // the phone, 获取验证码, the code, the new password, each field with its hint, then 确定
        TextView phone = reset.findViewById(R.id.edt_phone_number), code = reset.findViewById(R.id.edt_verify_code),
                password = reset.findViewById(R.id.edt_new_password);
        View send = reset.findViewById(R.id.btn_sms_verify_code), submit = reset.findViewById(R.id.reset_submit);
        Reading.idleUntil(() -> !submit.getRootView().isLayoutRequested());
        assertTrue(Reading.top(phone) < Reading.top(send) && Reading.top(send) < Reading.top(code) && Reading.top(code) < Reading.top(password)
                && Reading.top(password) < Reading.top(submit) && "手机号".contentEquals(phone.getHint()) && "验证码".contentEquals(code.getHint())
                && "新密码".contentEquals(password.getHint()));
        type(reset, R.id.edt_phone_number, "13900000023");
        Reading.tap(reset.findViewById(R.id.btn_sms_verify_code));
        // The verification runs through the JavaScript object registered as testInterface; the
        // test takes it from the web view's shadow and calls it by reflection.
        Object bridge = shadowOf((WebView) reset.findViewById(R.id.webview)).getJavascriptInterface("testInterface");
        Method result = bridge.getClass().getMethod("getVerifyResult", String.class);
        // getMethod throws if no getVerifyResult(String) exists; the JSON argument carries the
        // data and callback fields the bridge receives.
        result.invoke(bridge, "{\"data\":\"solved\",\"callback\":\"done\"}");
        settle();

        type(reset, R.id.edt_verify_code, StubServer.get().lastCode("13900000023"));
        type(reset, R.id.edt_new_password, "6543");
        Reading.tap(reset.findViewById(R.id.reset_submit));
        settle();
        assertEquals("密码至少6位", lastToast()); // refused, and the code still holds
        // The same code is used again, so the short password must have been refused without using
        // up the code.
        type(reset, R.id.edt_new_password, "654321");
        Reading.tap(reset.findViewById(R.id.reset_submit));
        settle();

        assertEquals("654321", password("13900000023"));
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndEmptyFieldsAreNotSent() throws Exception {
        AccountTesting.newAccount("13900000025");
        AccountTesting.logIn("13900000025", "123456");
        // A full user info with the logged-in user's id and phone is cached before the change
        // screen is created.
        FullUserInfo me = new FullUserInfo("");
        me.setUserId(UserSessionCache.INSTANCE.getLoginUserInfo().getUserId());
        me.setPhone("13900000025");
        UserSessionCache.INSTANCE.setFullUserInfo(me);

        ChangePassWordActivity change = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        // 当前手机号 heads the form, then the phone, the old password and the new one, each with its hint, 提交 last
        TextView current = change.findViewById(R.id.old_phone), phone = change.findViewById(R.id.edt_phone_number),
                old = change.findViewById(R.id.edt_old_password), fresh = change.findViewById(R.id.edt_new_password);
        View submit = change.findViewById(R.id.btn_submit);
        Reading.idleUntil(() -> !submit.getRootView().isLayoutRequested());
        assertTrue(Reading.shown(current) && Reading.top(current) < Reading.top(phone) && Reading.top(phone) < Reading.top(old)
                && Reading.top(old) < Reading.top(fresh) && Reading.top(fresh) < Reading.top(submit) && "手机号".contentEquals(phone.getHint())
                && "原密码".contentEquals(old.getHint()) && "新密码".contentEquals(fresh.getHint()));
        type(change, R.id.edt_phone_number, "13900000025");
        // Both passwords are empty here, and the new-password message is expected, so the new
        // password is checked before the old one.
        click(change, R.id.btn_submit);
        // There is no settle before this assertion, so empty-field refusals are expected at once
        // on the click, with nothing sent.
        assertEquals("密码不能为空", lastToast());

        type(change, R.id.edt_new_password, "654321");
        click(change, R.id.btn_submit);
        assertEquals("原密码不能为空", lastToast());

        type(change, R.id.edt_old_password, "000000");
        click(change, R.id.btn_submit);
        settle();
        assertEquals("原密码错误", lastToast());
        // After a wrong old password the screen stays open and the stored password is unchanged.
        assertFalse(change.isFinishing());
        assertEquals("123456", password("13900000025"));

        type(change, R.id.edt_old_password, "123456");
        Reading.tap(submit);
        settle();
        assertEquals("654321", password("13900000025"));
        // The screen finishes only after a successful change.
        assertTrue(change.isFinishing());
    }
}
