/*
 * Robolectric tests drive the face-to-face course screen and the classroom screen against a stub
 * backend, which each test starts itself and `stopServer` stops after it. Each test seeds the
 * store (the paid mark, course comments) before building an activity, because the screens ask for
 * their data during setup. Answers arrive asynchronously, so every check on the screen polls with
 * `waitFor` or `Reading.idleUntil`. Robolectric only records started activities, so the test
 * builds each next screen itself from the recorded intent. The same is true of permission
 * requests, which the test answers by hand.
 */
package college.home;

import static college.CollegeBackend.waitFor;
import static com.quavoria.victory.Reading.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import college.CollegeBackend;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;
import com.quavoria.user.course.CourseDetailActivity;
import com.quavoria.victory.comment.coursecomment.CourseCommentDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


/** A bought face-to-face course leads into its classroom, which shows the course and its state, and its introduction, comments and materials under their tabs. */
@RunWith(RobolectricTestRunner.class)
public class CourseFaceDetailActivityTest {

    @After
    public void stopServer() {
        // Runs after every test, failed ones included, so no stub server outlives its test.
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aBoughtCourseLeadsIntoItsClassroom() throws Exception {
        StubServer server = CollegeBackend.start();
        // Without this paid mark the screen would show its buy layout, and the two checks below,
        // the enter button visible and `lyBuy` gone, would both fail.
        server.store().mark("paid", CollegeBackend.READER, "c103", true);
        JsonObject comment = new JsonObject();
        comment.addProperty("courseId", "c103");
        comment.addProperty("comment", "第二天的模拟庭审很实用");
        comment.addProperty("_owner", CollegeBackend.READER);
        comment.addProperty("submitTime", "2024-06-01 10:00:00");
        server.store().add("courseComments", comment);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseFaceDetailActivity.class).putExtra("courseId", "c103");
        CourseFaceDetailActivity screen = Robolectric.buildActivity(CourseFaceDetailActivity.class, intent).setup().get();
        View into = screen.findViewById(R.id.intoRoom);
        // The enter button turns visible only after the course's answer has landed. Checking
        // `lyBuy` before this wait could pass on the screen's initial state.
        waitFor(() -> into.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.lyBuy).getVisibility());

        into.performClick();
        // The click only records the intent. It is rebuilt below with whatever extras the
        // face-to-face screen put into it.
        Intent classroom = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), classroom.getComponent().getClassName());
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, classroom).setup().get();
        TextView title = detail.findViewById(R.id.courseTitleDetail);
        // The title is filled asynchronously, so the course state is read only after the title
        // matches.
        waitFor(() -> "线下面授：诉讼技巧".contentEquals(title.getText()));
        // the course starts in 2099
        assertEquals("未开始", ((TextView) detail.findViewById(R.id.courseState)).getText().toString());

        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        View page = detail.findViewById(R.id.fragmentContent);
        // the introduction, selected from the start (its WebView takes no size under Robolectric)
        Reading.idleUntil(() -> page.findViewById(R.id.webView) != null && page.findViewById(R.id.webView).isShown());
        // Finds the tab by its text. The click on the next line goes to the parent view, the tab
        // itself, because the text view alone does not select it.
        assertNotNull(shown(tabs, "介绍"));
        ((View) shown(tabs, "评论").getParent()).performClick(); // the tab holding the title
        // The seeded comment showing inside the shared content container proves the comments tab
        // replaced the introduction.
        Reading.idleUntil(() -> shown(page, "第二天的模拟庭审很实用") != null);
        View write = detail.findViewById(R.id.txtComment);
        assertTrue(shown(write));
        write.performClick();
        // The comment box opens its dialog under the tag "dialog", the same tag the second test
        // uses to show it directly.
        Reading.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ((View) shown(tabs, "课件").getParent()).performClick();
        Reading.idleUntil(() -> shown(page, "讲义.pdf") != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCommentDialogOpensTheCameraOnceTheAskedPermissionIsGranted() throws Exception {
        CollegeBackend.start();
        // Opens the classroom directly, with the course in its "UUID" extra, skipping the
        // face-to-face screen.
        Intent classroom = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("UUID", "c103");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, classroom).setup().get();
        CourseCommentDialogFragment dialog = new CourseCommentDialogFragment().newInstance("c103");
        dialog.show(detail.getSupportFragmentManager(), "dialog");
        // Runs the show transaction now so the dialog's view exists before the camera image is
        // looked up.
        detail.getSupportFragmentManager().executePendingTransactions();
        dialog.getDialog().findViewById(R.id.camera_img).performClick();
        // The tap asks for a permission, and Robolectric records that request instead of
        // prompting. The next line replies with the same request code and a single grant, and the
        // camera intent must follow from that reply alone.
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void oneTapOnTheBarTakesTheClassroomBackToItsTop() throws Exception {
        StubServer server = CollegeBackend.start();
        server.store().mark("paid", CollegeBackend.READER, "c103", true);
        // Ten comments, "评论0" to "评论9", enough that the content can scroll.
        for (int i = 0; i < 10; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("courseId", "c103");
            comment.addProperty("comment", "评论" + i);
            comment.addProperty("_owner", CollegeBackend.READER);
            // The minute is "0" plus i, so i = 3 gives "10:03:00". The format holds only because i
            // stays below 10.
            comment.addProperty("submitTime", "2024-06-01 10:0" + i + ":00");
            server.store().add("courseComments", comment);
        }
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, new Intent().putExtra("UUID", "c103")).setup().get();
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // The tabs appear only after the course answer lands, so the comments tab is awaited
        // before the click.
        waitFor(() -> shown(tabs, "评论") != null);
        ((View) shown(tabs, "评论").getParent()).performClick();
        Reading.idleUntil(() -> shown(detail.findViewById(R.id.fragmentContent), "评论9") != null);
        View content = detail.findViewById(R.id.nestedScrollView);
        // `scrollTo` clamps to the largest scroll the content allows. The check on `getScrollY`
        // proves the ten comments made the content taller than the view.
        content.scrollTo(0, content.getHeight());
        assertTrue(content.getScrollY() > 0);

        Reading.tap(detail.findViewById(R.id.layout_actionbar4course));
        // no frame is drawn here, so the scroll is stepped as each frame would
        Reading.idleUntil(() -> {
            // Each poll advances any running smooth scroll by one step. Without it the scroll
            // would never move off its current position.
            content.computeScroll();
            return content.getScrollY() == 0;
        });
    }
}
