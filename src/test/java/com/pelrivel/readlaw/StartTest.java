/*
 * Runs the app's start on the stub server: the consent dialog, the launcher's move to the main
 * screen, the four-tab layout, and the update check. Each test starts its server itself, one of
 * them with a data file edited to announce a newer mandatory version, and the server is stopped
 * after each test. The launcher is advanced past its delay and the main screen is built from the
 * intent it started, as the system would.
 */
package com.pelrivel.readlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.home.WsHomeFragment;
import com.quavoria.user.refactor.WsMineFragment;
import com.quavoria.util.PreferencesUtils;
import com.quavoria.victory.Reading;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start (consent, launcher, main tabs) and the update check, on the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class StartTest {

    @After
    public void stopServer() {
        // Stopped after every test, including the one that never starts a server.
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void agreeingStoresConsentAndTheLauncherOpensTheMainTabs() throws Exception {
        Walk.startServer(null);
        WsLauncher launcher = Robolectric.buildActivity(WsLauncher.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        Reading.tap(consent.findViewById(R.id.btnAgree)); // a finger reaches it below the terms
        // Agreeing stores agree_privacy at once, before the launcher moves on.
        assertTrue(PreferencesUtils.INSTANCE.getPreferenceBoolean(launcher, "agree_privacy", false));

        Walk.settle(500);
        // Runs the tasks posted up to 2.1 s ahead, which includes the launcher's start of the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabHost tabs = main.findViewById(R.id.tabHost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        // The first tab's content, the home fragment, fills R.id.content on start.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof WsHomeFragment);

        // the tab bar is one short row: each tab worded, only the Mine tab marks that nobody is logged in; a tap turns the tab
        Walk.settle(500);
        // On the 640dp-high screen the decor view is about 640dp tall, so the bar must stay under
        // about 80dp, one short row.
        assertTrue(tabs.getTabWidget().getHeight() < main.getWindow().getDecorView().getHeight() / 8);
        for (int i = 0; i < 4; i++) {
            assertTrue(Reading.shown(tabs.getTabWidget().getChildTabViewAt(i).findViewById(R.id.textview)));
            // The count view shows only on the fourth tab, index 3, the Mine tab.
            assertEquals(i == 3, tabs.getTabWidget().getChildTabViewAt(i).findViewById(R.id.count).isShown());
        }
        Reading.tap(tabs.getTabWidget().getChildTabViewAt(3));
        // Tapping the fourth tab view swaps the content to the Mine fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof WsMineFragment);
    }

    @Test
    public void aProcessStartWithConsentOnRecordOpensNoScreenOfItsOwn() {
        App app = (App) RuntimeEnvironment.getApplication();
        PreferencesUtils.INSTANCE.setPreference(app, "agree_privacy", true);
        // Calling onCreate again with consent stored is a second start of the process; the
        // assertion checks that it starts no activity.
        app.onCreate(); // a later start, for a push or the launcher: that opens its own screen
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aNewerVersionOnTheServerOpensAMandatoryUpdateDialog() throws Exception {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(
                StubServer.class.getResourceAsStream("/sample-data.json"), StandardCharsets.UTF_8)) {
            // The absolute path loads the server's sample data from the classpath root.
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonObject update = data.getAsJsonObject("config").getAsJsonObject("appUpdate");
        // 99.9.99 is a version code higher than the app's own, so the check finds an update.
        update.addProperty("code", "99.9.99");
        update.addProperty("mandatory", true);
        com.google.gson.JsonArray infos = new com.google.gson.JsonArray();
        // Sixty lines of notes make them taller than their section, so they must scroll.
        for (int i = 1; i <= 60; i++) infos.add(i + ". 修复了一些问题"); // notes longer than the screen
        update.add("infos", infos);
        Path file = Files.createTempFile("update", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The edited copy replaces the server's default data for this test only.
        Walk.startServer(file);

        WsLauncher launcher = Robolectric.buildActivity(WsLauncher.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        Walk.settle(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Walk.settle(200);

        // The update dialog is shown under the fragment tag "dialog".
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        assertTrue(dialog instanceof UpdateDialogFragment);
        // A mandatory update cannot be dismissed.
        assertFalse(dialog.isCancelable());
        // The title is "发现新版本 V" followed by the server's code.
        assertTrue(Walk.texts(dialog.requireView()).contains("发现新版本 V99.9.99"));
        // the notes show in their section; the download's progress waits in its own, hidden
        assertTrue(Reading.shown(dialog.requireView().findViewById(R.id.layout)) && !Reading.shown(dialog.requireView().findViewById(R.id.loadProgress)));
        // on its own background, the title heads the dialog, the notes scroll under it, 立即更新 below them starts the download
        View view = dialog.requireView(), title = view.findViewById(R.id.txt_message), notes = view.findViewById(R.id.layout), ok = view.findViewById(R.id.btn_ok);
        // Positions are read only after no layout pass is pending, so the tops and heights are
        // final.
        Reading.idleUntil(() -> !view.getRootView().isLayoutRequested());
        // Each part must end above the next; txt_notes being taller than its section confirms that
        // the notes scroll.
        assertTrue(view.getBackground() != null && Reading.shown(title) && Reading.top(title) + title.getHeight() <= Reading.top(notes)
                && Reading.top(notes) + notes.getHeight() <= Reading.top(ok) && view.findViewById(R.id.txt_notes).getHeight() > notes.getHeight());
        Reading.tap(ok);
        // Tapping 立即更新 downloads from the stub server; the test waits until the hint reads 下载完成.
        Reading.idleUntil(() -> "下载完成".contentEquals(((TextView) view.findViewById(R.id.loadHint)).getText()));
    }
}
