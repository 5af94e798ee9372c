package college.face;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import college.CollegeBackend;

import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.data.RxBusUpdateResult;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J24: the face taken before an exam is checked by the server, and the exam goes on with its answer. */
@RunWith(RobolectricTestRunner.class)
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
        // the camera (a device) hands over the picture it took
        File face = File.createTempFile("face", ".jpg");
        Files.write(face.toPath(), new byte[]{1, 2, 3});
        EventBus.getDefault().post(new RxBusUpdateResult("POST_FACE_FILE_PATH", face.getPath()));

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(FaceRecognitionWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("ex1", next[0].getStringExtra("examId"));
        assertTrue(server.store().find("users", CollegeBackend.READER).has("faceVerified"));
    }
}
