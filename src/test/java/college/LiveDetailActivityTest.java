/*
 * Checks what the live-course detail screen offers once the stub backend has answered. Each test
 * opens the screen with a course id and waits until the title has text. It then checks which
 * buttons show, taps one and reads the intent the screen started. Free course c102 must lead to
 * the live room with play type 0. Unbought c106 must show only the buy bar and send 1900 as the
 * sale price to payment.
 */
package college;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.user.account.Payment4CourseActivity;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A live course offers its room to those who may enter (bought, or free); others get the buy bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LiveDetailActivityTest {

    @Before
    public void startServer() throws Exception {
        // Started before each test, ahead of opening the screen, so the course data the screen
        // asks for is in place.
        CollegeBackend.start();
    }

    @After
    public void stopServer() {
        // The stub is stopped through a static call, and the next test starts its own.
        StubServer.stop();
    }

    private static LiveDetailActivity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("LIVE_COURSE_ID", courseId);
        // setup() takes the activity through create, start and resume, so its views can be found
        // straight away.
        return Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
    }

    /** The server's answer has come: the buttons shown before it are the layout's, not the course's. */
    private static boolean answered(LiveDetailActivity screen) {
        // The buttons' visibility is trustworthy only after this. Until then they hold the
        // layout's defaults, and a check would test the XML instead of the course.
        return ((TextView) screen.findViewById(R.id.courseTitle)).length() > 0;
    }

    @Test
    public void aFreeLiveEntersTheRoom() {
        LiveDetailActivity screen = open("c102");
        waitFor(() -> answered(screen));
        View into = screen.findViewById(R.id.intoRoom);
        assertEquals(View.VISIBLE, into.getVisibility());

        Reading.tap(into);
        // This returns the intent the shadow recorded from the tap. If nothing was started it
        // returns null, and the next line fails.
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from a real 0.
        assertEquals(0, room.getIntExtra("PLAY_TYPE", -1));
    }

    @Test
    public void anUnboughtLiveOpensPaymentNotTheRoom() {
        LiveDetailActivity screen = open("c106");
        waitFor(() -> answered(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyBuy).getVisibility());
        // An unbought course must hide both the room and the replay entries, not only show the buy
        // bar.
        assertEquals(View.GONE, screen.findViewById(R.id.intoRoom).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lookBack).getVisibility());

        Reading.tap(screen.findViewById(R.id.buyCourse));
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(Payment4CourseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(1900, payment.getIntExtra("salePrice", -1));
    }
}
