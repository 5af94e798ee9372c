package com.quavoria.hanukkah;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.App;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.LoginUserInfo;
import com.quavoria.data.SearchCondition;
import com.quavoria.network.RestClient;

import java.util.concurrent.atomic.AtomicReference;

/** What the search and legal-data tests share: answers reaching the main thread, keyword conditions, a login. */
public final class LegalTesting {
    private LegalTesting() {
    }

    /** Starts the replacement server, and the app's local parts (Realm, ...) as the launcher does once consent is answered. */
    public static void begin() throws Exception {
        StubServer.start();
        App.Companion.getInstance().onPrivacyDeclined();
    }

    /** Lets requests on the IO scheduler (and debounces) finish and their results, and posted delays, reach the main thread. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** A keyword condition as the search screen makes it. */
    public static SearchCondition keyword(String word) {
        return new SearchCondition("searchWord", word, "1", word, null, null, null);
    }

    /** Logs a sample user in on the replacement server and keeps it as the session's user. */
    public static LoginUserInfo login(String phone) throws InterruptedException {
        AtomicReference<LoginUserInfo> user = new AtomicReference<>();
        RestClient.Companion.get().login(phone, "123456").subscribe(r -> user.set(r.getUserInfo()));
        settle();
        UserSessionCache.INSTANCE.loginUserInfo(user.get());
        return user.get();
    }

    /** Adds n regulations at one effective level whose titles hold the word. */
    public static void seedRegulations(String word, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", "seed" + i);
            r.addProperty("title", word + "实施办法" + i);
            r.addProperty("effectiveLevel", "5");
            r.addProperty("effectiveLevelName", "地方性法规");
            r.addProperty("effectiveStatusType", 1);
            StubServer.get().store().add("regulations", r);
        }
    }
}
