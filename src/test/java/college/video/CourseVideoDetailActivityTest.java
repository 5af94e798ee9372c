package college.video;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import college.CollegeBackend;
import college.aliyun.AliyunVodPlayerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J16: an unbought video course with a trial plays up to its trial time (c100: 5 minutes) and then
 * stops behind the buy panel; without a trial it does not play at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CourseVideoDetailActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = CollegeBackend.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static CourseVideoDetailActivity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class).putExtra("videoCourseId", courseId);
        CourseVideoDetailActivity screen = Robolectric.buildActivity(CourseVideoDetailActivity.class, intent).setup().get();
        // the unbought course's detail has come when its buy bar shows
        waitFor(() -> screen.findViewById(R.id.lyBuy).getVisibility() == View.VISIBLE);
        // the detail is asked for on create and again on resume: let the second answer land too
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void theTrialStopsAtItsLimit() {
        CourseVideoDetailActivity screen = open("c100");
        AliyunVodPlayerView player = screen.findViewById(R.id.videoPlayer);
        assertTrue(screen.getCanPlay());
        Reading.tap(screen.findViewById(R.id.startPlay));
        waitFor(player::isSourceLoaded);

        player.seekTo(6 * 60 * 1000);
        waitFor(() -> player.getCurrentPosition4Pip() >= 6 * 60 * 1000);
        // past the trial, the player does not start again (3: started)
        player.start();
        ShadowLooper.idleMainLooper();
        assertNotEquals(3, player.getPlayerState());
    }

    @Test
    public void anUnboughtCourseWithoutTrialDoesNotPlay() {
        server.store().find("courses", "c100").addProperty("trialDuration", 0);
        CourseVideoDetailActivity screen = open("c100");
        Reading.tap(screen.findViewById(R.id.startPlay));

        assertEquals("购买课程后才可学习", ShadowToast.getTextOfLatestToast());
        assertFalse(((AliyunVodPlayerView) screen.findViewById(R.id.videoPlayer)).isSourceLoaded());
    }
}
