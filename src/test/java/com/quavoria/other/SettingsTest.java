/*
 * Drives the settings, privacy, account, phone-change and account-cancellation screens under
 * Robolectric, checking four things: the vertical order of their rows, which activity each tap
 * starts, and what ends up in preferences, the session cache or the StubServer store. The server
 * is started before each test and stopped after it. The helpers settle and opened push the main
 * looper forward and read back the started activity. inOrder checks that views stack downward from
 * a reference view. The teardown resets the cached login user and the default night mode, because
 * both live in process-wide singletons and would otherwise carry into the next test.
 */
package com.quavoria.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.App;
import com.pelrivel.readlaw.MainActivity;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.core.WSConstant;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.user.AccountSettingsActivity;
import com.quavoria.user.ChangePhoneActivity;
import com.quavoria.user.PrivacySettingsActivity;
import com.quavoria.user.PushNotifyActivity;
import com.quavoria.user.setting.CancellationOfAccountActivity;
import com.quavoria.util.PreferencesUtils;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The settings screen's switches, the screens it opens, the privacy levels, and logging out from it; the account
 * screen's phone and WeChat rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        // UserSessionCache.INSTANCE and AppCompatDelegate's default night mode outlive a single
        // test. Without this reset, a login or the night-mode switch flipped in one test would
        // change how the next test's screens start.
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        StubServer.stop();
    }

    /**
     * Runs the main looper for a fixed 1.5 s of wall time, idling it about every 20 ms. Work that
     * other threads post to the main looper while it waits, such as server replies, is therefore
     * handled; a single idle() would miss anything posted after it returns.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep lets other threads run and post their results; the loop ends only when
            // time runs out, never merely because the queue is empty.
            Thread.sleep(20);
        }
    }

    /**
     * Taps the view with the given id and returns the class name of the activity that tap started,
     * or null if none was started. getNextStartedActivity removes the intent it returns, so
     * successive calls on the same activity each see only their own tap.
     */
    private static String opened(Activity from, int id) {
        Reading.tap(from.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void switchesAreStoredAndRowsOpenTheirScreens() throws Exception {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and can be checked for visibility.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // the bar is one row with its title, none of the entries this screen does not use
        View bar = settings.findViewById(R.id.layout_actionbar_no_shadow);
        Reading.oneRow(bar, Reading.shown(bar, "设置"));
        assertFalse(Reading.shown(bar.findViewById(R.id.txtSave)) || Reading.shown(bar.findViewById(R.id.txt_more))
                || Reading.shown(bar.findViewById(R.id.imgMore)));

        assertFalse(Reading.shown(settings.findViewById(R.id.box_setting_user_2))); // 账号设置 is a logged-in user's
        assertEquals(PushNotifyActivity.class.getName(), opened(settings, R.id.settings_push));
        assertEquals(PrivacySettingsActivity.class.getName(), opened(settings, R.id.settings_privacy));
        assertEquals(SystemPermissionActivity.class.getName(), opened(settings, R.id.systemPermission));

        // The clean button is looked up in ShadowDialog.getLatestDialog(), so it must be clicked
        // right after the tap that shows that dialog.
        Reading.tap(settings.findViewById(R.id.txt_cache_size));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_clean).performClick();
        assertEquals("0.00M", ((TextView) settings.findViewById(R.id.txt_cache_size)).getText().toString());

        // last: the night mode switch has every open screen made anew
        ((Switch) settings.findViewById(R.id.switch_daynight)).setChecked(true);
        // The read defaults to 1, which is MODE_NIGHT_NO. A missing key therefore fails the check,
        // and only a stored MODE_NIGHT_YES (2) passes.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES,
                PreferencesUtils.INSTANCE.getPreferenceInt(settings, "day_night_mode", 1));
        ((CheckBox) settings.findViewById(R.id.checkbox_push_article)).setChecked(false);
        // Defaulting to true means that only a false actually written by unticking the box passes;
        // an absent key does not.
        assertFalse(PreferencesUtils.INSTANCE.getPreferenceBoolean(settings, WSConstant.umengPushSettingKey, true));
    }

    @Test
    public void loggingOutClearsTheSession() throws Exception {
        // This fills UserSessionCache, which the teardown empties again.
        com.quavoria.user.AccountTesting.logIn("13800000001", "123456");
        assertNotNull(UserSessionCache.INSTANCE.getLoginUserInfo());
        ((App) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        // The main screen stays underneath (created) and clears the session on the logout message.
        Robolectric.buildActivity(MainActivity.class).create();
        // Lets anything the main screen posted during create run before the settings screen is
        // built on top of it.
        settle();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // the bar heads the screen, and the logged-in user's box under it holds 账号设置, which a tap opens
        View bar = settings.findViewById(R.id.layout_actionbar_no_shadow), box = settings.findViewById(R.id.box_setting_user_exit);
        // Before layout finishes, heights read 0 and positions are stale, so the geometry check
        // waits for it.
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        // The bar's top must lie within one bar height of the top, and the exit box must start at
        // or below the bar's bottom. For example, a bar top of 24 with height 56 passes and needs
        // a box top of at least 80.
        assertTrue(Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(box) && Reading.shown(box));
        assertEquals(AccountSettingsActivity.class.getName(), opened(settings, R.id.box_setting_user_2));
        Reading.tap(settings.findViewById(R.id.logoutText));
        // Clearing the session depends on the main screen handling the logout message on the
        // looper, so the looper is run before the session is checked.
        settle();

        assertNull(UserSessionCache.INSTANCE.getLoginUserInfo());
        // idleFor advances Robolectric's virtual clock by 2 s and runs every task delayed up to
        // then, so a delayed finish() has happened before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(true, settings.isFinishing());
    }

    /**
     * Taps a privacy row to open its popup and clicks the option in the most recently shown popup
     * window. It then returns the row's text, which should now name the chosen level.
     */
    private static String choose(PrivacySettingsActivity privacy, int row, int option) {
        Reading.tap(privacy.findViewById(row));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
        return ((TextView) privacy.findViewById(row)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void privacyLevelsAreKeptAndShownOnTheNextVisit() throws Exception {
        OrdersTestSupport.login("13800000001"); // the full profile cached as the Mine page caches it
        PrivacySettingsActivity privacy = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        assertEquals("所有人可见", choose(privacy, R.id.tv_phone, R.id.tv_all_visibile));
        assertEquals("仅自己可见", choose(privacy, R.id.tv_work, R.id.tv_unvisibile));
        // Lets the two level changes reach the server before the next session reads the profile
        // back.
        settle();

        OrdersTestSupport.login("13800000001"); // a new session reads the profile from the server again
        PrivacySettingsActivity again = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        // isShown is true only if the row and every ancestor are visible, so a hidden group around
        // the row fails here.
        assertTrue(again.findViewById(R.id.tv_phone).isShown());
        assertEquals("所有人可见", ((TextView) again.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("仅自己可见", ((TextView) again.findViewById(R.id.tv_work)).getText().toString());
        // a row with its level set still shows its name, beside the level
        View name = Reading.shown(again.getWindow().getDecorView(), "工作单位可见范围"), level = again.findViewById(R.id.tv_work);
        // An equal top puts the name and the level on one line, and the smaller right edge keeps
        // the name to the left of the level.
        assertTrue(name != null && name.getTop() == level.getTop() && name.getRight() < level.getRight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void accountSettingsShowTheBindStateAndOpenPhoneChange() throws Exception {
        com.quavoria.user.AccountTesting.logIn("13800000001", "123456");
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settle();

        // 0 is View.VISIBLE.
        assertEquals(0, account.findViewById(R.id.txtBind).getVisibility());
        // the bar heads the screen; the phone, WeChat (named) and email rows, 修改密码, then 注销账号 last
        View bar = account.findViewById(R.id.layout_actionbar_no_shadow);
        inOrder(bar, account, R.id.bingPhoneLy, R.id.lyWxBind, R.id.ly_email_verify, R.id.change_password, R.id.accountDestroy);
        assertTrue(Reading.top(bar) < bar.getHeight() && Reading.shown(account.findViewById(R.id.lyWxBind), "微信") != null);
        assertEquals(ChangePhoneActivity.class.getName(), opened(account, R.id.bingPhoneLy));
        // Robolectric only records the intent that opened returned and launches nothing, so the
        // phone-change screen is built here on its own.
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // one step at a time: the new phone's form, its fields in the order 确定 checks them, the code after the phone it goes to
        assertFalse(Reading.shown(change.findViewById(R.id.ly_oldphone)));
        inOrder(change.findViewById(R.id.main_toolbar), change, R.id.et_oldphone, R.id.et_password, R.id.et_newphone,
                R.id.btn_sms_verify_code, R.id.et_verify_code, R.id.tv_ok);
        com.quavoria.user.AccountTesting.type(change, R.id.et_oldphone, "13800000001");
        com.quavoria.user.AccountTesting.type(change, R.id.et_password, "123456");
        com.quavoria.user.AccountTesting.type(change, R.id.et_newphone, "13900000135");
        // settle lets the code request reach the stub server and finish before the code is read
        // back below.
        Reading.tap(change.findViewById(R.id.btn_sms_verify_code));
        settle();
        // The code is taken from the stub server rather than fixed, so it matches whatever the
        // server generated for that phone.
        com.quavoria.user.AccountTesting.type(change, R.id.et_verify_code, StubServer.get().lastCode("13900000135"));
        Reading.tap(change.findViewById(R.id.tv_ok));
        settle();
        // Success is judged by the server store holding a user with the new phone.
        assertNotNull(StubServer.get().store().find("users", "phone", "13900000135"));

        // 注销账号's screen: the phone, the agreement, then 取消 and 确定; with the box ticked 确定 asks to confirm
        Reading.tap(account.findViewById(R.id.accountDestroy));
        // The intent the tap recorded is passed in, so the cancellation screen starts with the
        // extras the account screen gave it.
        CancellationOfAccountActivity cancel = Robolectric.buildActivity(CancellationOfAccountActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        inOrder(cancel.findViewById(R.id.main_toolbar), cancel, R.id.txtPhone, R.id.checkBox, R.id.txtAgree, R.id.btnCancel, R.id.btnOk);
        Reading.tap(cancel.findViewById(R.id.checkBox));
        Reading.tap(cancel.findViewById(R.id.btnOk));
        // Only the latest alert dialog is checked, so the 确定 tap must be the last action that
        // could show one.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Each view shown, below the one before it (the first below the given view). */
    private static void inOrder(View above, Activity screen, int... ids) {
        // Positions and heights are meaningful only after layout, so the check waits for the root
        // to stop requesting it.
        Reading.idleUntil(() -> !above.getRootView().isLayoutRequested());
        // bottom starts at the reference view's lower edge and then moves to each checked view's
        // lower edge. With a bar at 0..56 and a first row at 56..104, the next row must start at
        // 104 or lower.
        int bottom = Reading.top(above) + above.getHeight();
        for (int id : ids) {
            View v = screen.findViewById(id);
            // The message gives the view and both positions, so a failure shows where the order
            // broke.
            assertTrue(v + " at " + Reading.top(v) + ", above it " + bottom, Reading.shown(v) && Reading.top(v) >= bottom);
            bottom = Reading.top(v) + v.getHeight();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aBoundWeChatIsShownAndUnboundFromItsRow() throws Exception {
        com.quavoria.user.AccountTesting.logIn("13800000001", "123456");
        // Adding the properties to the object find returned, before the account screen loads,
        // makes this user appear bound with that nickname. The unbind is later checked on this
        // same object.
        JsonObject user = StubServer.get().store().find("users", "phone", "13800000001");
        user.addProperty("unionId", "union-new");
        user.addProperty("nickname", "微信小王");
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settle();

        // The row is found by the nickname text it shows, which shows that the nickname reached
        // the screen from the server.
        View row = Reading.shown(account.getWindow().getDecorView(), "微信小王");
        assertNotNull(row);
        Reading.tap(row);
        // Confirming sends the unbind, and settle lets its reply arrive before the store and the
        // toast are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(user.has("unionId"));
        assertEquals("已解除绑定", ShadowToast.getTextOfLatestToast());
    }
}
