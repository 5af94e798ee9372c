/*
 * Tests signing in to a face-to-face course by scanning its code, with the college stub started
 * before each test and kept in a field for its store, and stopped after. scanSignInCode hands the
 * course's code to the URL router from a bare activity and waits for the next activity started
 * anywhere in the application. When the reader is marked as having paid for c103, the code must
 * lead to the sign-in form, whose views must run top to bottom in a fixed order; the test fills in
 * name and company, picks a job from a popup and submits. It then expects a sign-in record in the
 * store and the course face detail screen. Without the paid mark the code leads to the failed
 * screen.
 */
package com.quavoria.user.course;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import college.CollegeBackend;
import college.home.CourseFaceDetailActivity;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.util.MatchUrlUtils;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** Signing in to a face-to-face course by its QR code; only those who bought it reach the form. */
@RunWith(RobolectricTestRunner.class)
public class CourseSignInActivityTest {
    /**
     * Set in the setup and used by the tests to mark and read store records.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = CollegeBackend.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Scans the course's sign-in code and returns the screen the app opens for it. */
    private static Intent scanSignInCode() {
        // A bare activity is enough as the context the router starts from.
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        MatchUrlUtils.INSTANCE.scanCourseQrCode(scanner, "ws:course&uuid=c103");
        // The application's shadow sees activities started from any context, not only from the
        // scanner.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda store the intent it polls for, since a local it
        // captures must be effectively final.
        Intent[] next = new Intent[1];
        // Polls because the router may start the next screen only after an asynchronous check.
        waitFor(() -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aBuyerSignsInAndIsSentToTheCourse() {
        server.store().mark("paid", CollegeBackend.READER, "c103", true);
        Intent form = scanSignInCode();
        assertEquals(CourseSignInActivity.class.getName(), form.getComponent().getClassName());

        CourseSignInActivity activity = Robolectric.buildActivity(CourseSignInActivity.class, form).setup().get();
        // the bar heads the form; each field stands under the label the code gives it (name, job, company), 提交 last
        int[] order = {R.id.layout_actionbar4course, R.id.txtName, R.id.inputName, R.id.txtJob, R.id.selectJob, R.id.txtCompany, R.id.inputCompany, R.id.submit};
        // Waits for layout to finish, otherwise the tops compared below could all be zero.
        Reading.idleUntil(() -> !activity.getWindow().getDecorView().isLayoutRequested());
        // Each view must sit strictly below the one before it: eight ids give seven comparisons,
        // starting with the bar against the name label.
        for (int i = 1; i < order.length; i++) {
            assertTrue(Reading.top(activity.findViewById(order[i - 1])) < Reading.top(activity.findViewById(order[i])));
        }
        ((EditText) activity.findViewById(R.id.inputName)).setText("王小明");
        ((EditText) activity.findViewById(R.id.inputCompany)).setText("示例公司");
        Reading.tap(activity.findViewById(R.id.selectJob));
        // The job choices open in a popup window, so its legal entry is clicked through the
        // popup's content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.legal).performClick();
        Reading.tap(activity.findViewById(R.id.submit));
        waitFor(activity::isFinishing);

        assertTrue(server.store().has("signed", CollegeBackend.READER, "c103"));
        // The face detail screen is the next one started by the sign-in activity as it finishes.
        assertEquals(CourseFaceDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReaderWhoHasNotBoughtItIsTurnedAway() {
        // This test sets no paid mark for c103, so the scan ends on the failed screen.
        assertEquals(CourseSignInFailedActivity.class.getName(), scanSignInCode().getComponent().getClassName());
    }
}
