package com.quavoria.user;

import static com.quavoria.user.AccountTesting.click;
import static com.quavoria.user.AccountTesting.lastToast;
import static com.quavoria.user.AccountTesting.settle;
import static com.quavoria.user.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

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

/** J05: reset a forgotten password with an SMS code (a too-short password refused without costing the code); change it with the old one, a wrong old one refused. */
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
        UserSessionCache.INSTANCE.setFullUserInfo(null);
        StubServer.stop();
    }

    private static String password(String phone) {
        return StubServer.get().store().find("users", "phone", phone).get("password").getAsString();
    }

    @Test
    public void resetsWithTheCodeTheServerIssued() throws Exception {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.edt_phone_number, "13800000001");
        Reading.tap(reset.findViewById(R.id.btn_sms_verify_code));
        Object bridge = shadowOf((WebView) reset.findViewById(R.id.webview)).getJavascriptInterface("testInterface");
        Method result = bridge.getClass().getMethod("getVerifyResult", String.class);
        result.invoke(bridge, "{\"data\":\"solved\",\"callback\":\"done\"}");
        settle();

        type(reset, R.id.edt_verify_code, StubServer.get().lastCode("13800000001"));
        type(reset, R.id.edt_new_password, "6543");
        Reading.tap(reset.findViewById(R.id.reset_submit));
        settle();
        assertEquals("密码至少6位", lastToast()); // refused, and the code still holds
        type(reset, R.id.edt_new_password, "654321");
        Reading.tap(reset.findViewById(R.id.reset_submit));
        settle();

        assertEquals("654321", password("13800000001"));
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndEmptyFieldsAreNotSent() throws Exception {
        AccountTesting.logIn("13800000001", "123456");
        FullUserInfo me = new FullUserInfo("");
        me.setUserId(UserSessionCache.INSTANCE.getLoginUserInfo().getUserId());
        me.setPhone("13800000001");
        UserSessionCache.INSTANCE.setFullUserInfo(me);

        ChangePassWordActivity change = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        type(change, R.id.edt_phone_number, "13800000001");
        click(change, R.id.btn_submit);
        assertEquals("密码不能为空", lastToast());

        type(change, R.id.edt_new_password, "654321");
        click(change, R.id.btn_submit);
        assertEquals("原密码不能为空", lastToast());

        type(change, R.id.edt_old_password, "000000");
        click(change, R.id.btn_submit);
        settle();
        assertEquals("原密码错误", lastToast());
        assertFalse(change.isFinishing());
        assertEquals("123456", password("13800000001"));

        type(change, R.id.edt_old_password, "123456");
        click(change, R.id.btn_submit);
        settle();
        assertEquals("654321", password("13800000001"));
        assertTrue(change.isFinishing());
    }
}
