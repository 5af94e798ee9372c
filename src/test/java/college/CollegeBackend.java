package college;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.App;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.data.LoginUserInfo;
import com.quavoria.util.PreferencesUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The replacement server for the college tests, with the sample reader (10001) signed in. */
public final class CollegeBackend {
    public static final String READER = "10001";

    private CollegeBackend() {
    }

    public static StubServer start() throws Exception {
        StubServer.stop();
        StubServer server = StubServer.start();
        String token = "demo-token-" + READER;
        App app = (App) RuntimeEnvironment.getApplication();
        PreferencesUtils.INSTANCE.setPreference(app, "user.token", token);
        PreferencesUtils.INSTANCE.setPreference(app, "collegeToken", token);
        UserSessionCache.INSTANCE.setLoginUserInfo(new LoginUserInfo(READER, -1, 0, token, READER, READER, "", READER,
                "13800000001", "", null));
        app.onPrivacyDeclined();
        return server;
    }

    /** A new column (a copy of c104) bought by the reader, with new lessons copied from one of the given kind. */
    public static void paidColumn(StubServer server, String columnId, String lessonOf, String... lessonIds) {
        JsonObject column = server.store().find("courses", "c104").deepCopy();
        column.addProperty("courseId", columnId);
        server.store().add("courses", column);
        for (String id : lessonIds) {
            JsonObject lesson = server.store().find("courses", lessonOf).deepCopy();
            lesson.addProperty("courseId", id);
            lesson.addProperty("courseName", "物权编第" + id + "讲");
            lesson.addProperty("specialCourseId", columnId);
            server.store().add("courses", lesson);
        }
        server.store().mark("paid", READER, columnId, true);
    }

    /** Runs the main looper until the condition holds (answers come on the server's and Rx threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000; // a slow, loaded machine; a condition that holds returns at once
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
