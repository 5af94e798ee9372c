package com.pelrivel.readlaw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrivel.readlaw.server.StubServer;

import java.net.BindException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: runs the app under Robolectric from its launcher against the replacement server and prints
 * what each screen shows (activity and visible texts): the splash with the consent dialog, agree, the launch ad
 * if one is cached, the main screen and its four tabs. Not a test of its own (surefire only picks *Test classes):
 *     mvn -q -B -pl app -am test -Dtest=Walk -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class Walk {

    @Test
    public void walk() throws Exception {
        startServer(null);
        try {
            ActivityController<WsLauncher> launcher = Robolectric.buildActivity(WsLauncher.class).setup();
            settle(1000);
            print(launcher.get());
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                print("privacy consent dialog", consent.getWindow().getDecorView());
                System.out.println("> agree");
                consent.findViewById(R.id.btnAgree).performClick();
            }
            settle(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            Intent next = shadowOf(launcher.get()).getNextStartedActivity();
            if (next != null && LaunchAdActivity.class.getName().equals(next.getComponent().getClassName())) {
                Activity ad = Robolectric.buildActivity(LaunchAdActivity.class, next).setup().get();
                print(ad);
                System.out.println("> skip");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
                next = shadowOf(ad).getNextStartedActivity();
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            TabHost tabs = main.findViewById(R.id.tabHost);
            for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
                System.out.println("> tab " + i);
                tabs.setCurrentTab(i);
                settle(2000);
                Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.content);
                if (tab == null) continue;
                print("MainActivity / " + tab.getClass().getSimpleName(), tab.requireView());
            }
        } finally {
            StubServer.stop();
        }
    }

    /** Starts the server on its port (null: the sample data), waiting while another test process holds it. */
    static void startServer(Path data) throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                StubServer.start(StubServer.DEFAULT_PORT, data);
                return;
            } catch (BindException e) {
                if (tries == 300) throw e;
                Thread.sleep(1000);
            }
        }
    }

    /**
     * Runs the main thread's queue while the server's answers come in, for about the given time; the main
     * clock moves on with it, so frames (layout) and short delays run too.
     */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        for (String text : texts(root)) System.out.println("   " + text.replace('\n', ' '));
    }
}
