package com.pelrivel.readlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.RxBusUpdateResult;
import com.quavoria.network.RestClient;
import com.quavoria.service.ws.CustomConversationEventHandler;
import com.quavoria.user.LoginActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.leancloud.im.v2.messages.LCIMTextMessage;

/**
 * Login across restarts: a WeChat login's session lasts through the launcher's token refresh; a refused token or a
 * pushed logout ends it with one prompt; one WeChat code logs in or opens binding once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class SessionTest {

    private final List<String> started = new ArrayList<>();

    @Before
    public void start() throws Exception {
        RequestLog.start();
        Reading.newEventBus();
        Walk.startServer(null);
        // a new account bound to WeChat account c7 (its auth codes c7-1, c7-2, ...)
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
        RequestLog.stop();
        Reading.stop();
    }

    /** How many times a screen was started. */
    private long starts(Class<?> screen) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        return Collections.frequency(started, screen.getName());
    }

    /** The main screen with its Mine tab shown. */
    private static void showMine(MainActivity main) throws InterruptedException {
        ((TabHost) main.findViewById(R.id.tabHost)).setCurrentTab(3);
        Walk.settle(1500);
    }

    /** The main screen with its Mine tab shown; its user name line. */
    private static TextView mineName(MainActivity main) throws InterruptedException {
        showMine(main);
        TextView name = main.getSupportFragmentManager().findFragmentById(R.id.content).requireView().findViewById(R.id.userName);
        Reading.idleUntil(() -> name.length() > 0); // a user's name comes with the server's answer
        return name;
    }

    private static long prompts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> Walk.texts(d.getWindow().getDecorView()).contains("登录信息失效，请重新登录")).count();
    }

    @Test
    public void aWeChatLoginKeepsItsSessionAfterARestart() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = mineName(main.get());
        main.pause().stop(); // the login screen covers the main screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // what WeChat hands back: both the Mine tab and the login screen log in with it, and either may exchange it
        EventBus.getDefault().post(new RxBusUpdateResult("wechat_login_state", "c7-1"));
        Reading.idleUntil(login::isFinishing);
        main.restart().resume(); // the main screen comes back as the login screen closes
        Reading.idleUntil(() -> name.getText().toString().equals("微信新用户"));
        Walk.settle(500);
        assertEquals(1, RequestLog.requests("/wx/login ")); // one login: the code is exchanged once

        // a restart: the launcher refreshes the token (and drops the answer), then the main screen
        Robolectric.buildActivity(WsLauncher.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        Walk.settle(500);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("微信新用户", mineName(again).getText().toString());
        assertEquals(0, prompts());
        // a new code of the same WeChat account logs it in again
        LoginActivity relogin = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EventBus.getDefault().post(new RxBusUpdateResult("wechat_login_state", "c7-2"));
        Reading.idleUntil(relogin::isFinishing);
    }

    @Test
    public void oneWeChatCodeOfAnUnboundAccountOpensOneBindScreen() throws Exception {
        showMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        Robolectric.buildActivity(LoginActivity.class).setup();
        EventBus.getDefault().post(new RxBusUpdateResult("wechat_login_state", "c8-1")); // no account is bound to c8
        Reading.idleUntil(() -> starts(WxBindPhoneActivity.class) > 0);
        Walk.settle(1000);
        assertEquals(1, starts(WxBindPhoneActivity.class));
    }

    @Test
    public void aPushedLogoutEndsTheSessionWithOnePrompt() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Reading.login("13900000007");
        Robolectric.buildActivity(MainActivity.class).setup();
        Reading.idleUntil(() -> !PreferencesUtils.INSTANCE.getStringPreference(app, "collegeToken", "").isEmpty());
        LCIMTextMessage push = new LCIMTextMessage();
        push.setText("{\"type\":3}"); // the server's logout over the IM channel
        new CustomConversationEventHandler().onMessage(push, null, null);
        Reading.idleUntil(() -> RequestLog.requests("/victory/user/logout ") > 0);
        EventBus.getDefault().post(new RxBusUpdateResult("message_logout", "4001")); // a later refusal
        Walk.settle(500);

        assertEquals(1, prompts());
        assertEquals("", PreferencesUtils.INSTANCE.getStringPreference(app, "user.token", ""));
        assertEquals("", PreferencesUtils.INSTANCE.getStringPreference(app, "collegeToken", ""));
    }

    @Test
    public void aRefusedTokenEndsTheSessionWithOnePrompt() throws Exception {
        Reading.login("13900000007");
        // the session ends on the server (as a logout elsewhere ends it); the app still holds its token
        Reading.await(RestClient.Companion.get().logOut());
        // the main screen opens and its first requests carry it: the prompt, and each of them answered. (Not the Mine
        // tab: its profile request needs no session and stores the user again when answered after the refusal.)
        Robolectric.buildActivity(MainActivity.class).setup();
        Reading.idleUntil(() -> prompts() > 0 && RequestLog.requests("/fireflyUserIdentity ") > 0 && RequestLog.requests("/outer/user/token?") > 0);

        assertEquals(1, prompts());
        assertNull(UserSessionCache.INSTANCE.getLoginUserInfo());
    }
}
