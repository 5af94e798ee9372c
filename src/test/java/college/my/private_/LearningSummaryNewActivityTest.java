/*
 * Robolectric tests of the learning summary screen against a stub backend stopped after each test.
 * Its tab lists are fragments, and the two helpers find them by type among the activity's
 * fragments. They return null until a fragment's view exists, so callers poll with `waitFor`. The
 * test seeds a bought course, plus two courses with 1 and 5 minutes of study. It then checks the
 * purchased list, the sort icon's order, the 360x640 layout and the type chips' filter.
 */
package college.my.private_;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import college.CollegeBackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The learning summary, with the bought courses on their own tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LearningSummaryNewActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Returns the first purchased-list fragment whose view exists. A fragment without its view yet
     * is skipped, so callers never read a list that is not there.
     */
    private static PurchasedCourseListFragment purchased(LearningSummaryNewActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof PurchasedCourseListFragment && f.getView() != null) return (PurchasedCourseListFragment) f;
        return null;
    }

    /** The first 在学 row's title. */
    private static String firstLearning(LearningSummaryNewActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof LearningCourseListFragment && f.getView() != null) {
                // The holder is null until the list has laid out its first row. The helper then
                // returns null, and `waitFor` keeps polling.
                RecyclerView.ViewHolder h = ((RecyclerView) f.requireView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0);
                return h == null ? null : ((TextView) h.itemView.findViewById(R.id.txtCourseTitle)).getText().toString();
            }
        return null;
    }

    @Test
    public void aBoughtCourseIsOnThePurchasedTab() throws Exception {
        StubServer server = CollegeBackend.start();
        server.store().mark("paid", CollegeBackend.READER, "c100", true);
        for (int m : new int[]{1, 5}) { // 在学1 learned 1 minute, then 在学5 learned 5
            JsonObject course = server.store().find("courses", "c100").deepCopy();
            course.addProperty("courseId", "learn" + m);
            course.addProperty("courseName", "在学" + m);
            server.store().add("courses", course);
            // Gson parses this text leniently, so single quotes and bare keys are accepted. The
            // seconds are m*60: 60 for learn1 and 300 for learn5.
            server.store().add("studyLogs", JsonParser.parseString("{_owner:'" + CollegeBackend.READER + "',courseId:'learn" + m + "',seconds:" + m * 60 + ",date:'2020-01-01'}").getAsJsonObject());
        }

        LearningSummaryNewActivity activity = Robolectric.buildActivity(LearningSummaryNewActivity.class).setup().get();
        // The fragment is created after setup, so it is polled for before its list is read.
        waitFor(() -> purchased(activity) != null);
        RecyclerView list = purchased(activity).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCourseTitle);
        // The bought c100's name is expected in the first purchased row.
        assertEquals("合同审查实务（视频）", title.getText().toString());

        // the sort icon puts the most learned first, then the least, then the most again
        View sort = activity.findViewById(R.id.imgSort);
        // The order starts with learn5 (300 seconds). Each tap flips it, and the following wait
        // confirms the new first row before the next tap.
        waitFor(() -> "在学5".equals(firstLearning(activity)));
        Reading.tap(sort);
        waitFor(() -> "在学1".equals(firstLearning(activity)));
        Reading.tap(sort);
        waitFor(() -> "在学5".equals(firstLearning(activity)));

        // the purchased tab's type chips filter its list: no face-to-face course was bought
        View screen = activity.getWindow().getDecorView();
        // "已购课程" is found by its text anywhere in the window, so the test does not depend on which
        // view holds the tab.
        Reading.tap(Reading.shown(screen, "已购课程"));
        // at 360x640 the figures share a row and the list's first row shows under the tabs and chips
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Reading.top(activity.findViewById(R.id.txtToday)) == Reading.top(activity.findViewById(R.id.txtTotalDuration))
                && Reading.top(row) + row.getHeight() <= screen.getHeight());
        Reading.tap(Reading.shown(screen, "面授课"));
        // Choosing "面授课" must leave only face-to-face courses. The bought video course vanishing
        // shows that the filter applied.
        waitFor(() -> Reading.shown(list, "合同审查实务（视频）") == null);
    }
}
