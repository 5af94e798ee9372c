package college.face;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import college.CollegeBackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.Store;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The face taken before an exam is checked by the server, and the exam goes on with its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FaceRecognitionActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aTakenFaceIsCheckedAndTheExamGoesOn() throws Exception {
        StubServer server = CollegeBackend.start();
        JsonObject exam = server.store().add("exams", JsonParser.parseString("{\"examId\": 7, \"examPaperName\": \"刑法结业考试\"}").getAsJsonObject());
        String examId = exam.get(Store.key("exams")).getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceRecognitionActivity.class).putExtra("examId", examId);
        FaceRecognitionActivity screen = Robolectric.buildActivity(FaceRecognitionActivity.class, intent).setup().get();
        View bar = screen.findViewById(R.id.layout_actionbar_no_shadow);
        waitFor(() -> Reading.shown(bar, "刑法结业考试") != null);
        // top to bottom at 360x640: the action bar with the exam, the top tip, the preview with its border and
        // centre tip, the bottom tip, 拍照; each tip has words
        int y = Reading.top(screen.findViewById(android.R.id.content));
        for (int id : new int[] {R.id.layout_actionbar_no_shadow, R.id.topTips, R.id.textureView, R.id.bottomTips, R.id.takePic}) {
            View v = screen.findViewById(id);
            y += v.getHeight();
            assertTrue(Reading.shown(v) && Reading.top(v) + v.getHeight() == y && y <= bar.getRootView().getHeight());
        }
        View preview = screen.findViewById(R.id.textureView), centre = screen.findViewById(R.id.centerTips);
        assertTrue(Reading.shown(centre) && Reading.top(centre) > Reading.top(preview) && Reading.top(centre) + centre.getHeight() < Reading.top(preview) + preview.getHeight());
        assertEquals(Reading.top(preview), Reading.top(screen.findViewById(R.id.border)));
        for (int id : new int[] {R.id.topTips, R.id.centerTips, R.id.bottomTips}) {
            assertTrue(((TextView) screen.findViewById(id)).getText().length() > 0);
        }
        assertFalse(Reading.shown(screen.findViewById(R.id.countDown)));
        // the screen opens ready to take the picture: a tap starts the countdown in its place, the camera takes it at its end
        Reading.tap(screen.findViewById(R.id.takePic));
        TextView countDown = screen.findViewById(R.id.countDown);
        assertTrue(Reading.shown(countDown) && Reading.shown(screen.findViewById(R.id.autoTakePic)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(FaceRecognitionWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(examId, next[0].getStringExtra("examId"));
        assertTrue(server.store().find("users", CollegeBackend.READER).has("faceVerified"));
    }
}
