/*
 * Robolectric tests of the course search screen, with `begin` setting up the backend before each
 * test and `Reading.stop` ending it after. After each action that sends a request or changes the
 * list, the tests call `settle` or poll before reading views. Courses and search history are
 * seeded by copying stored course c105 under new ids and names, so every copy matches the typed
 * key. The tests cover four paths: a hot word filling the box and showing results, the type-ahead
 * list of ten suggestions, result paging growing by exactly the remainder, and a history entry
 * replacing the history with its results.
 */
package college.home;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.Walk;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import college.CollegeBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The course search shows the server's hot words, and a hot word searches the courses; typing offers courses ahead. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchTest {

    @Before
    public void startServer() throws Exception {
        // Seeding in the tests below reads `StubServer.get()`, so the server that `begin` starts
        // must exist before any test body runs.
        begin();
    }

    @After
    public void stopServer() {
        Reading.stop();
    }

    @Test
    public void aHotWordSearchesTheCourses() throws Exception {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        settle();
        ViewGroup hotWords = search.findViewById(R.id.searchLabel);
        // The server supplies three hot words, and index 1 is expected to be "合同".
        assertEquals(3, hotWords.getChildCount());
        View contract = hotWords.getChildAt(1);
        assertEquals("合同", ((TextView) contract.findViewById(R.id.labelName)).getText().toString());
        contract.performClick();
        settle();
        assertEquals("合同", ((EditText) search.findViewById(R.id.searchKey)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchResult).getVisibility());
        // the word written into the box offers no course over its own results
        assertEquals("[]", Walk.texts(search.findViewById(R.id.typeAheadList)).toString());
        RecyclerView results = search.findViewById(R.id.courseList);
        // Measuring with 0, 0 (unspecified) and laying out at 1080x1920 makes the list bind its
        // rows. Without this, `findViewHolderForAdapterPosition(0)` returns null.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        assertTrue(texts(results.findViewHolderForAdapterPosition(0).itemView).contains("合同审查实务（视频）"));
    }

    /**
     * Collects every text in a view tree depth-first, each followed by "|". A row holding a title
     * "A" and a group with "B" gives "A|B|", and views that are neither text nor group add "". The
     * caller checks with `contains`, so order and separators do not affect the match.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString() + "|";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void typingOffersTheMatchingCourses() throws Exception {
        // Adds ten copies of c105, equity1 to equity10, each named with the key "股权激励" plus its
        // number, so the suggestions fill positions 0 to 9.
        for (int i = 1; i <= 10; i++) {
            JsonObject course = StubServer.get().store().find("courses", "c105").deepCopy();
            course.addProperty("courseId", "equity" + i);
            course.addProperty("courseName", "股权激励方案设计" + i);
            StubServer.get().store().add("courses", course);
        }
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        EditText key = search.findViewById(R.id.searchKey);
        key.setText("股权激励");
        settle();
        // the ten suggestions scroll in the room under the box, and a finger on the last searches it
        RecyclerView list = search.findViewById(R.id.typeAheadList);
        // Only rows in the laid-out window have holders. Scrolling to position 9 and settling
        // makes the last suggestion's holder exist.
        list.scrollToPosition(9);
        settle();
        View last = list.findViewHolderForAdapterPosition(9).itemView;
        // The name is read before the tap, because the test expects the tap to write that same
        // name into the box.
        String name = ((TextView) last.findViewById(R.id.txt_title)).getText().toString();
        Reading.tap(last);
        settle();
        assertEquals(name, key.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aSuggestionsNextPageHoldsOnlyItsCourses() throws Exception {
        // Twelve copies, i = 0 to 11. Only i = 0 carries exactly the key, and every name contains
        // it.
        for (int i = 0; i <= 11; i++) {
            JsonObject course = StubServer.get().store().find("courses", "c105").deepCopy();
            course.addProperty("courseId", "equity" + i);
            course.addProperty("courseName", i == 0 ? "股权激励" : "股权激励方案设计" + i);
            StubServer.get().store().add("courses", course);
        }
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.searchKey)).setText("股权激励");
        settle();
        // the first suggestion finds the twelve courses: ten, and two more on scrolling to the end
        Reading.tap(((RecyclerView) search.findViewById(R.id.typeAheadList)).findViewHolderForAdapterPosition(0).itemView);
        settle();
        RecyclerView results = search.findViewById(R.id.courseList);
        // The count before scrolling is the first page. Scrolling to its last row asks for the
        // next one.
        int firstPage = results.getAdapter().getItemCount();
        results.scrollToPosition(firstPage - 1);
        settle();
        // The count growing by exactly 2 means the next page added only the remaining two courses,
        // with nothing repeated.
        assertEquals(firstPage + 2, results.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aHistoryEntryShowsItsResultsInPlaceOfTheHistory() throws Exception {
        // The reader's id is used as the owner of the history entries seeded below.
        CollegeBackend.start();
        JsonObject course = StubServer.get().store().find("courses", "c105").deepCopy();
        course.addProperty("courseId", "tax1");
        course.addProperty("courseName", "跨境税务筹划");
        StubServer.get().store().add("courses", course);
        // Twelve history entries. Entry 1 holds "跨境税务", which the seeded tax1 course name
        // contains, and `%02d` pads its day to "01", making it the oldest.
        for (int i = 1; i <= 12; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("_owner", CollegeBackend.READER);
            entry.addProperty("word", i == 1 ? "跨境税务" : "历史检索" + i);
            entry.addProperty("date", String.format("2024-01-%02d 10:00:00", i));
            StubServer.get().store().add("courseSearches", entry);
        }
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        ViewGroup history = search.findViewById(R.id.historyLabel);
        // The wait is for all twelve children to exist and for the twelfth to be on screen, so the
        // tap below hits a visible view.
        Reading.idleUntil(() -> history.getChildCount() == 12 && Reading.shown(history.getChildAt(11)));
        // the box heads the screen; a finger on the oldest of twelve entries searches it
        int[] box = new int[2], screen = new int[2];
        search.findViewById(R.id.searchKey).getLocationInWindow(box);
        search.findViewById(android.R.id.content).getLocationInWindow(screen);
        // Equal window tops mean the search box sits at the very top of the content area.
        assertEquals(screen[1], box[1]);
        Reading.tap(history.getChildAt(11));
        View results = search.findViewById(R.id.searchResult);
        // The wait also requires layout to have finished, so the row's position read below is
        // final.
        Reading.idleUntil(() -> results.getVisibility() == View.VISIBLE && !results.isLayoutRequested());
        View row = Reading.shown(search.findViewById(R.id.courseList), "跨境税务筹划");
        assertTrue("results not shown", row != null);
        row.getLocationInWindow(box);
        // The row's bottom must fit within the root view's height, so the result row is fully
        // visible.
        assertTrue("below the screen", box[1] + row.getHeight() <= row.getRootView().getHeight());
        assertFalse(history.isShown());
    }
}
