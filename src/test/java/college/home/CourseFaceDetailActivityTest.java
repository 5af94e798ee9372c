package college.home;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import college.CollegeBackend;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.user.course.CourseDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J20: a bought face-to-face course leads into its classroom, which shows the course and its state. */
@RunWith(RobolectricTestRunner.class)
public class CourseFaceDetailActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aBoughtCourseLeadsIntoItsClassroom() throws Exception {
        StubServer server = CollegeBackend.start();
        server.store().mark("paid", CollegeBackend.READER, "c103", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseFaceDetailActivity.class).putExtra("courseId", "c103");
        CourseFaceDetailActivity screen = Robolectric.buildActivity(CourseFaceDetailActivity.class, intent).setup().get();
        View into = screen.findViewById(R.id.intoRoom);
        waitFor(() -> into.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.lyBuy).getVisibility());

        into.performClick();
        Intent classroom = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), classroom.getComponent().getClassName());
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, classroom).setup().get();
        TextView title = detail.findViewById(R.id.courseTitleDetail);
        waitFor(() -> "线下面授：诉讼技巧".contentEquals(title.getText()));
        // the course starts in 2099
        assertEquals("未开始", ((TextView) detail.findViewById(R.id.courseState)).getText().toString());
    }
}
