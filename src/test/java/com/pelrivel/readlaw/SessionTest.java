package com.pelrivel.readlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.RxBusUpdateResult;
import com.quavoria.network.RestClient;
import com.quavoria.user.LoginActivity;
import com.quavoria.util.PreferencesUtils;
import com.quavoria.victory.Reading;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J03 across restarts: a WeChat login's session lasts through the launcher's token refresh; a refused token ends it with one prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class SessionTest {

    @Before
    public void start() throws Exception {
        Walk.startServer(null);
        // a new account bound to the WeChat user of auth code "c7"
        JsonObject user = StubServer.get().store().add("users", JsonParser.parseString("{\"phone\": \"13900000007\", \"password\": \"123456\", "
                + "\"nickname\": \"微信新用户\", \"nickName\": \"微信新用户\", \"unionId\": \"wx-union-c7\"}").getAsJsonObject());
        for (String id : new String[]{"hanukkahUserId", "victoryUserId", "quavoriaUserId"}) user.add(id, user.get("userId"));
        App app = (App) RuntimeEnvironment.getApplication();
        PreferencesUtils.INSTANCE.setPreference(app, "agree_privacy", true);
        PreferencesUtils.INSTANCE.setPreference(app, "appFirstStart", false);
        app.onPrivacyAgreed();
    }

    @After
    public void stop() {
        Reading.stop();
    }

    /** The main screen with its Mine tab shown; its user name line. */
    private static TextView mineName(MainActivity main) throws InterruptedException {
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(3);
        Walk.settle(1500);
        TextView name = main.getSupportFragmentManager().findFragmentById(R.id.content).requireView().findViewById(R.id.userName);
        Reading.idleUntil(() -> name.length() > 0); // a user's name comes with the server's answer
        return name;
    }

    private static long prompts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> Walk.texts(d.getWindow().getDecorView()).contains("登录信息失效，请重新登录")).count();
    }

    @Test
    public void aWeChatLoginKeepsItsSessionAfterARestart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = mineName(main);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // what WeChat hands back: both the Mine tab and the login screen log in with it
        EventBus.getDefault().post(new RxBusUpdateResult("wechat_login_state", "c7"));
        Reading.idleUntil(() -> login.isFinishing() && name.getText().toString().equals("微信新用户"));

        // a restart: the launcher refreshes the token (and drops the answer), then the main screen
        Robolectric.buildActivity(WsLauncher.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        Walk.settle(500);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("微信新用户", mineName(again).getText().toString());
        assertEquals(0, prompts());
    }

    @Test
    public void aRefusedTokenEndsTheSessionWithOnePrompt() throws Exception {
        Reading.login("13900000007");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Walk.settle(1000);
        // the session ends on the server (as a logout elsewhere ends it); the app still holds its token
        Reading.await(RestClient.Companion.get().logOut());

        mineName(main);
        assertEquals(1, prompts());
        assertNull(UserSessionCache.INSTANCE.getLoginUserInfo());
    }
}
