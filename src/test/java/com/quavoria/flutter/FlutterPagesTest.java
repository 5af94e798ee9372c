/*
 * Tests the Flutter side under Robolectric through FlutterBoost's engine: the page router, the
 * native method channel and the navigation channel. Before each test, the stub server starts, the
 * app runs its declined-consent start-up, and a plain Activity is built to host openPage. After
 * each test, the session user is cleared and the server is stopped. Messages are fed to the
 * engine's DartExecutor as if Dart had sent them. Replies are read back directly, and started
 * screens are read from the application's shadow.
 */
package com.quavoria.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.idlefish.flutterboost.FlutterBoost;
import com.pelrivel.readlaw.App;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity;
import com.quavoria.hanukkah.regulation.detail.RegulationDetailWebActivity;
import com.quavoria.core.UserSessionCache;
import com.quavoria.user.WebViewActivity;
import com.quavoria.user.AccountTesting;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** A Flutter route opens the Flutter container; the native channel answers; a native action a page asks for opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesTest {
    /**
     * The test application as App, so that onPrivacyDeclined can be called and its shadow's
     * started intents can be read.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private Activity host;

    @Before
    public void start() throws Exception {
        StubServer.start();
        app.onPrivacyDeclined();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        StubServer.stop();
    }

    /** What the Dart side would send on a channel, and the answer it gets (null when nothing answers). */
    private String fromDart(String channel, JSONObject call) {
        // A one-slot array, since the reply lambda cannot assign a local. The value is read right
        // after dispatch returns, so it stays null unless the handler replied before then.
        String[] answer = new String[1];
        byte[] bytes = call.toString().getBytes(StandardCharsets.UTF_8);
        // The buffer is filled and then flipped, so its position is 0 and its limit is the byte
        // count, and the handler reads the whole message.
        ByteBuffer message = ByteBuffer.allocateDirect(bytes.length).put(bytes);
        message.flip();
        FlutterBoost.instance().getEngine().getDartExecutor().dispatchMessageFromDart(channel, message, reply -> {
            if (reply != null) {
                byte[] out = new byte[reply.remaining()];
                reply.get(out);
                answer[0] = new String(out, StandardCharsets.UTF_8);
            }
        });
        return answer[0];
    }

    private Object nativeCall(String method) throws Exception {
        String reply = fromDart("com.quavoria.flutter/native", new JSONObject().put("method", method));
        // The reply is a JSON array whose first element is the result: a reply of [false] gives
        // Boolean false. A null reply gives null.
        return reply == null ? null : new JSONArray(reply).get(0);
    }

    @Test
    public void aRouteOpensTheFlutterContainer() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("tab", 1);
        // A known page starts WSFlutterBaseActivity and returns true. The query is dropped from
        // the url extra, so WSMinePage?from=test arrives as WSMinePage.
        assertTrue(FlutterPageRouter.openPage(host, "WSMinePage?from=test", args));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WSFlutterBaseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("WSMinePage", page.getStringExtra("url"));

        // An unknown page name returns false and starts nothing, so the shadow has no next started
        // activity.
        assertFalse(FlutterPageRouter.openPage(host, "NoSuchPage", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theChannelAnswersTheLoginState() throws Exception {
        // The same call answers false before AccountTesting.logIn and true after it. The user
        // model JSON then holds the logged-in phone number.
        assertEquals(false, nativeCall("isLogin"));
        AccountTesting.logIn("13800000001", "123456");
        assertEquals(true, nativeCall("isLogin"));
        assertTrue(nativeCall("getNativeUserModelJsonStr").toString().contains("13800000001"));
        // A method the channel does not know gets no reply, so nativeCall returns null.
        assertNull(nativeCall("noSuchMethod"));
    }

    /** A page's pushNativeRoute: the screen it opens. */
    private Intent pushNative(String pageName, JSONObject arguments) throws Exception {
        // The route travels as the args of a pushNativeRoute call on the navigation channel. Any
        // reply is ignored, and the opened screen is read from the shadow instead.
        JSONObject route = new JSONObject().put("pageName", pageName).put("arguments", arguments);
        fromDart("flutter_boost_navigation", new JSONObject().put("method", "pushNativeRoute").put("args", route));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aNativeActionOpensItsScreen() throws Exception {
        String url = app.getString(com.pelrivel.readlaw.R.string.mine_help_base_url);
        // Each native page name opens its own screen, and its url or id is passed on as an intent
        // extra of the same name.
        Intent web = pushNative("openWebView", new JSONObject().put("url", url).put("shareTitle", "帮助"));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));

        Intent judgement = pushNative("openJudgementDetail", new JSONObject().put("judgementId", "j2"));
        assertEquals(JudgementDetailWebActivity.class.getName(), judgement.getComponent().getClassName());
        assertEquals("j2", judgement.getStringExtra("judgementId"));
        Intent regulation = pushNative("openRegulationDetail", new JSONObject().put("lawRegulationId", "r2"));
        assertEquals(RegulationDetailWebActivity.class.getName(), regulation.getComponent().getClassName());
        assertEquals("r2", regulation.getStringExtra("lawRegulationId"));
    }
}
