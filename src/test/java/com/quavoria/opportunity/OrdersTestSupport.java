package com.quavoria.opportunity;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pelrivel.readlaw.App;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.LoginUserInfo;
import com.quavoria.network.RestClient;
import com.quavoria.util.PreferencesUtils;
import com.quavoria.victory.Reading;

import org.robolectric.RuntimeEnvironment;

/** The order tests' session: logs a sample account in as the login screen stores it, and waits for the server. */
public final class OrdersTestSupport {
    public static final String CREATOR = "13800000001";
    public static final String LAWYER = "13800000002";

    /** Starts the replacement server and the app as it runs once the privacy terms are agreed. */
    public static void start() throws java.io.IOException {
        StubServer.start();
        ((App) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
    }

    /** Logs in with the sample password and keeps the session, identity and profile the way the app does. */
    public static void login(String phone) {
        LoginUserInfo user = Reading.await(RestClient.Companion.get().login(phone, "123456")).getUserInfo();
        UserSessionCache.INSTANCE.setLoginUserInfo(user);
        PreferencesUtils.INSTANCE.setPreference(RuntimeEnvironment.getApplication(), "user.token", user.getToken());
        UserSessionCache.INSTANCE.setUserIdentity(Reading.await(RestClient.Companion.get().getNewUserIdentity()));
        // the full profile, as the Mine page caches it after a login
        UserSessionCache.INSTANCE.setFullUserInfo(Reading.await(RestClient.Companion.get().selfUserInfo(user.getHanukkahUserId())));
    }

    /** Taps the confirm button of the tips/agreement dialog the screen shows. */
    public static void confirmTips(FragmentActivity screen) {
        Reading.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog")).getView() != null);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("dialog").requireView();
        dialog.findViewById(R.id.btn_yes).performClick();
    }

    /** Confirms the area picker's current choice (its first province and city). */
    public static void confirmPicker() {
        java.util.ArrayList<View> confirm = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
    }

    private OrdersTestSupport() {
    }
}
