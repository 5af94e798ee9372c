package college.face;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import college.CollegeBackend;

import com.pelrivel.readlaw.R;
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

/** J24: the face taken before an exam is checked by the server, and the exam goes on with its answer. */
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceRecognitionActivity.class).putExtra("examId", "ex1");
        FaceRecognitionActivity screen = Robolectric.buildActivity(FaceRecognitionActivity.class, intent).setup().get();
        // the screen opens ready to take the picture: a tap starts the countdown, the camera takes it at its end
        Reading.tap(screen.findViewById(R.id.takePic));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(FaceRecognitionWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("ex1", next[0].getStringExtra("examId"));
        assertTrue(server.store().find("users", CollegeBackend.READER).has("faceVerified"));
    }
}
