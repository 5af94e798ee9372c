/*
 * Tests the launcher's ad branch across several starts in one process, against the stub server. An
 * ad stored in the server's "launchAds" table is fetched by the main screen into UserSessionCache.
 * The next WsLauncher then routes to LaunchAdActivity, whose tap opens the ad's page over the main
 * screen. Clearing the table and opening the main screen again empties the cache, so the launcher
 * goes straight to the main screen. A second test covers the online launch picture, which comes
 * from the "launchPicture" config and a stored preference instead.
 */
package com.pelrivel.readlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import college.web.CollegeCommonWebViewActivity;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.home.WsHomeFragmentTest;
import com.quavoria.user.WebViewActivity;
import com.quavoria.util.PreferencesUtils;
import com.quavoria.victory.Reading;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start's launch-ad branch: the server's launch ad, cached by the main screen, is shown on the next start, until the server withdraws it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class LaunchAdTest {

    @After
    public void stopServer() {
        // Each test starts its own server, so it is stopped after each one.
        StubServer.stop();
    }

    @Test
    public void theNextStartShowsTheLaunchAdWhoseTapOpensItsPageAndTheMainScreen() throws Exception {
        Walk.startServer(null);
        JsonObject event = new JsonObject();
        event.addProperty("eventName", "on_open_web");
        // The event's data is a JSON string, not an object; its url is what the ad's tap opens.
        event.addProperty("data", "{\"url\":\"http://127.0.0.1:18080/h5/ad1\",\"title\":\"活动\"}");
        JsonObject ad = new JsonObject();
        ad.addProperty("id", "la1");
        ad.addProperty("img", "http://127.0.0.1:18080/h5/ad1.png");
        ad.addProperty("enabled", 1);
        ad.add("event", event);
        // The stub server serves its "launchAds" table to the main screen's request.
        StubServer.get().store().add("launchAds", ad);

        // First start: consent, then the main screen, which fetches the launch ad for the next start.
        WsLauncher first = Robolectric.buildActivity(WsLauncher.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        // The main looper is then advanced 2.1 s so the launcher's delayed start of the next
        // screen runs.
        Walk.settle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The main screen is built from the intent the launcher started, as the system would.
        Robolectric.buildActivity(MainActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        // Non-null home event data means the ad was fetched and cached, so the next launcher can
        // see it.
        Reading.idleUntil(() -> UserSessionCache.INSTANCE.getAppHomeEventData() != null);

        WsLauncher second = Robolectric.buildActivity(WsLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(second).getNextStartedActivity();
        // With an ad cached, the second launcher starts the ad screen instead of the main screen.
        assertEquals(LaunchAdActivity.class.getName(), next.getComponent().getClassName());

        LaunchAdActivity adScreen = Robolectric.buildActivity(LaunchAdActivity.class, next).setup().get();
        adScreen.findViewById(R.id.launchImg).performClick();
        Intent page = shadowOf(adScreen).getNextStartedActivity(); // the latest first: the ad's page over the main screen
        assertEquals(CollegeCommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/h5/ad1?from=app", page.getStringExtra("webUrl"));
        assertEquals(MainActivity.class.getName(), shadowOf(adScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adScreen.isFinishing());
        // The tap is reported back: exactly one stored event carries entityId la1.
        Reading.idleUntil(() -> StubServer.get().store().where("events",
                e -> e.has("entityId") && "la1".equals(e.get("entityId").getAsString())).size() == 1);

        // Once the server runs no ad, the main screen drops the cached one and the next start goes straight to it.
        StubServer.get().store().table("launchAds").clear();
        // A new main screen fetches again; with the table empty it clears the cached ad.
        Robolectric.buildActivity(MainActivity.class).setup();
        Reading.idleUntil(() -> UserSessionCache.INSTANCE.getAppHomeEventData() == null);
        WsLauncher third = Robolectric.buildActivity(WsLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // With nothing cached, the third start goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheOnlineLaunchPictureOpensItsPageOverTheMainScreen() throws Exception {
        Walk.startServer(null);
        // showOnline true, plus a picture url and a page url, makes the launcher record the online
        // picture during the first start.
        WsHomeFragmentTest.config("launchPicture", "{\"showOnline\":true,\"pictureUrl\":\"http://127.0.0.1:18080/h5/ad2.png\",\"webUrl\":\"http://127.0.0.1:18080/h5/ad2\"}");
        // First start: consent; it stores the server's online launch picture for the next start.
        WsLauncher first = Robolectric.buildActivity(WsLauncher.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        // The "showOnlineLaunce" preference turns true once the launcher has stored the picture.
        Reading.idleUntil(() -> PreferencesUtils.INSTANCE.getPreferenceBoolean(first, "showOnlineLaunce", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        // The controller is kept so the launcher can be taken through to destroy later.
        ActivityController<WsLauncher> next = Robolectric.buildActivity(WsLauncher.class).setup();
        WsLauncher second = next.get();
        second.findViewById(R.id.launch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(second.isFinishing());
        // The started screens are read only after the launcher is destroyed and the looper idles,
        // so screens it starts while closing are included.
        next.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent page = shadowOf(second).getNextStartedActivity(); // the latest first: the picture's page over the main screen
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Unlike the launch ad's page, the url here is passed unchanged under "url".
        assertEquals("http://127.0.0.1:18080/h5/ad2", page.getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
