package com.quavoria.victory;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelrivel.readlaw.App;
import com.pelrivel.readlaw.LoginCallback;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.network.RestClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;

/** Test support of the reading screens: the replacement server, a logged-in reader, waiting for the server's answers. */
public final class Reading {
    private Reading() {}

    /** Starts the server with its sample data and what the app starts without consent (Realm among it). */
    public static void start() throws Exception {
        // The port is one for every test process on this machine: wait while another holds it.
        for (int tries = 0; ; tries++) {
            try {
                StubServer.start();
                break;
            } catch (java.net.BindException e) {
                if (tries == 300) throw e;
                Thread.sleep(1000);
            }
        }
        App.Companion.getInstance().onPrivacyDeclined();
        // The local database lives as long as the test process: each test starts from an empty one.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
    }

    /**
     * Gives the app a new default event bus: the screens of earlier tests are never destroyed and stay
     * subscribed to the old one (where they would take a WeChat code, which is exchanged once, or answer a 4001).
     */
    public static void newEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    public static void stop() {
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        StubServer.stop();
    }

    /** Logs in as the login screen does: the server's answer goes through LoginCallback. */
    public static void login(String phone) {
        LoginCallback.INSTANCE.invoke(await(RestClient.Companion.get().login(phone, "123456")).getUserInfo());
    }

    /** The first value of a RestClient call, delivered on the main looper. */
    public static <T> T await(Observable<T> call) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribe(value::set, error::set);
        idleUntil(() -> value.get() != null || error.get() != null);
        assertNull(error.get());
        return value.get();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000; // a slow, loaded machine; a condition that holds returns at once
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The clock moves on too, so the frames that lay lists out get drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view as a finger does: scrolled into view, then a touch at its centre on the screen, sent
     * through its window, so a view that is hidden, has no size, lies off the screen or under another
     * view does not get it.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View hidden = view;
        while (hidden.getParent() instanceof View && hidden.getVisibility() == View.VISIBLE) hidden = (View) hidden.getParent();
        assertTrue("not shown: " + view + " in " + hidden, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        assertTrue("off the screen", x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An action bar laid out as one short row (at most 48dp) that holds each entry given, laid out and visible. */
    public static void oneRow(View bar, View... entries) {
        assertTrue("bar " + bar.getHeight() + "px", shown(bar) && bar.getHeight() <= 48 * bar.getResources().getDisplayMetrics().density);
        int[] b = new int[2], e = new int[2];
        bar.getLocationInWindow(b);
        for (View v : entries) {
            assertTrue("not shown: " + v, shown(v));
            v.getLocationInWindow(e);
            assertTrue("not in the bar's row: " + v, e[1] >= b[1] && e[1] + v.getHeight() <= b[1] + bar.getHeight());
        }
    }

    /** The view's top in its window. */
    public static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    public static boolean shown(View v) {
        return v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    /** The laid-out, visible view under the screen's view that shows the text. */
    public static View shown(View in, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        in.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (shown(v)) return v;
        return null;
    }
}
