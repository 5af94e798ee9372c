/*
 * These Robolectric tests cover the registration screen against a stub server. One test registers
 * end to end, one steps through the refusals of the field checks, and one times the SMS code
 * button. Asking for a code first needs the captcha web page to answer; passCaptcha gives that
 * answer by calling the WebView's JavaScript bridge directly. The issued code is then read back
 * from the server itself. Each test starts a server, and afterwards the cached login is cleared
 * and the server stopped.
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

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;

/** Register with an SMS code the captcha page asks for, the checks on the fields, the code countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RegisterTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        // A successful registration leaves the user logged in, as the first test asserts, so the
        // cached login is cleared to keep it out of later tests.
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        StubServer.stop();
    }

    /** What the captcha page does once solved: hands its result to the screen's bridge. */
    private static void passCaptcha(RegisterActivity register) throws Exception {
        // The shadow returns the object registered under the name testInterface only as an Object,
        // so its getVerifyResult(String) method is looked up and invoked by reflection. The JSON
        // it receives carries a data field and a callback field.
        Object bridge = shadowOf((WebView) register.findViewById(R.id.webview)).getJavascriptInterface("testInterface");
        Method result = bridge.getClass().getMethod("getVerifyResult", String.class);
        result.invoke(bridge, "{\"data\":\"solved\",\"callback\":\"done\"}");
    }

    @Test
    public void registersWithTheCodeTheServerIssued() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // back heads the screen, then the phone, 获取验证码, the code and the password, each field with its hint, 注册 last
        TextView phone = register.findViewById(R.id.edt_phone_number), code = register.findViewById(R.id.edt_verify_code),
                password = register.findViewById(R.id.edt_password);
        View back = register.findViewById(R.id.imageBack), send = register.findViewById(R.id.btn_sms_verify_code), button = register.findViewById(R.id.btn_register);
        // Positions are compared only once layout has settled for the whole window.
        Reading.idleUntil(() -> !button.getRootView().isLayoutRequested());
        // The fields must appear in strict top order down the screen, and each of the three text
        // fields must carry its hint.
        assertTrue(Reading.top(back) < Reading.top(phone) && Reading.top(phone) < Reading.top(send) && Reading.top(send) < Reading.top(code)
                && Reading.top(code) < Reading.top(password) && Reading.top(password) < Reading.top(button) && "手机号".contentEquals(phone.getHint())
                && "验证码".contentEquals(code.getHint()) && "密码".contentEquals(password.getHint()));
        type(register, R.id.edt_phone_number, "13700000009");
        // The code button is found by its shown text. The tap only starts the captcha step; the
        // sent toast appears after passCaptcha.
        Reading.tap(Reading.shown(register.getWindow().getDecorView(), "获取验证码"));
        settle();
        passCaptcha(register);
        settle();
        assertEquals("验证码已发送", lastToast());

        // The code typed is whatever the stub server last issued for this phone, so the test does
        // not rely on a fixed value.
        type(register, R.id.edt_verify_code, StubServer.get().lastCode("13700000009"));
        type(register, R.id.edt_password, "abcdef");
        type(register, R.id.edt_nickname, "新用户");
        ((CheckBox) register.findViewById(R.id.checkBox_agree)).setChecked(true);
        Reading.tap(button);
        settle();

        // Success is proven by the cached login carrying the new phone and by the screen
        // finishing.
        assertEquals("13700000009", UserSessionCache.INSTANCE.getLoginUserInfo().getPhone());
        assertTrue(register.isFinishing());
    }

    @Test
    public void emptyOrMalformedFieldsAreRefused() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With no phone entered, the code button refuses before any captcha appears.
        click(register, R.id.btn_sms_verify_code);
        assertEquals("手机号不能为空", lastToast());

        // A seven-digit number is present but malformed, so it gets a different toast from the
        // empty case.
        type(register, R.id.edt_phone_number, "1380000");
        click(register, R.id.btn_sms_verify_code);
        assertEquals("手机号格式不正确", lastToast());

        type(register, R.id.edt_phone_number, "13700000009");
        // The register button checks the password first, then the code, then the agreement. Each
        // step fills one more field to reach the next refusal. The nickname stays empty, yet the
        // agreement toast is still reached.
        click(register, R.id.btn_register);
        assertEquals("密码不能为空", lastToast());

        type(register, R.id.edt_password, "abcdef");
        click(register, R.id.btn_register);
        assertEquals("验证码不能为空", lastToast());

        type(register, R.id.edt_verify_code, "123456");
        click(register, R.id.btn_register);
        assertEquals("请先阅读并同意用户协议和隐私政策", lastToast());
    }

    @Test
    public void theCodeButtonCountsDownAMinuteThenComesBack() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_phone_number, "13700000009");
        click(register, R.id.btn_sms_verify_code);
        settle();
        passCaptcha(register);
        settle();

        TextView button = register.findViewById(R.id.btn_sms_verify_code);
        // While counting down, the button is disabled and its text ends in s.
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("s"));

        // Advancing the main looper by 61 seconds, a minute plus one, runs the whole countdown
        // including its last tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }
}
