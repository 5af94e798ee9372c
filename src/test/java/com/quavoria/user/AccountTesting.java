package com.quavoria.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

/** What the account tests share: waiting for the replacement server's answers, typing, the last toast. */
public final class AccountTesting {
    private AccountTesting() {
    }

    /** Lets requests on the IO scheduler finish and their results reach the main thread. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A new account on the replacement server: the phone number, password 123456. */
    public static void newAccount(String phone) {
        JsonObject user = StubServer.get().store().add("users", JsonParser.parseString("{\"phone\": \"" + phone
                + "\", \"password\": \"123456\", \"nickname\": \"新用户\"}").getAsJsonObject());
        for (String id : new String[]{"hanukkahUserId", "victoryUserId", "quavoriaUserId"}) user.add(id, user.get("userId"));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Logs in through the login screen, as a user would; the session and token are then stored. */
    public static void logIn(String phone, String password) throws InterruptedException {
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, com.pelrivel.readlaw.R.id.editText_login_phone, phone);
        type(login, com.pelrivel.readlaw.R.id.editText_login_password, password);
        ((android.widget.CheckBox) login.findViewById(com.pelrivel.readlaw.R.id.agreementCheckBox)).setChecked(true);
        click(login, com.pelrivel.readlaw.R.id.btn_login);
        settle();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen any activity or the application started, by class name. */
    public static String nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
