/*
 * Exercises AppSearchEntryActivity's tabs against the stub server, which begin() starts before
 * each test and which is stopped after. tab opens the entry at a type extra, calls settle(), and
 * returns the view of the requested fragment. Each test types into inputSearchWord, sometimes
 * sends Enter, and calls settle() before reading results through Walk.texts or Reading.shown. The
 * article and course tests first add a copy of a stub record with a new id and title, so that only
 * their keyword matches.
 */
package com.quavoria.home.search;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.Walk;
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

/**
 * The search entry's regulation tab searches what is typed, each word (split at spaces and commas) a keyword;
 * the article tab lists what it finds and keeps the word in its history; the course tab offers typed courses ahead
 * and lists the one picked; the found rows are on the phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSearchEntryTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** The entry opened at a tab (0 regulations, 2 articles, 3 courses): that tab's view. */
    private static View tab(int type, Class<? extends Fragment> page) throws Exception {
        AppSearchEntryActivity entry = Robolectric.buildActivity(AppSearchEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppSearchEntryActivity.class).putExtra("type", type)).setup().get();
        settle();
        View tab = null;
        // If several fragments match, the last one wins; if none matches, null is returned and the
        // caller's findViewById throws.
        for (Fragment f : entry.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) tab = f.getView();
        }
        return tab;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theRegulationTabSearchesEveryTypedWord() throws Exception {
        View tab = tab(0, SearchRegulationFragment.class);
        EditText input = tab.findViewById(R.id.inputSearchWord);
        assertTrue(Reading.top(tab.getRootView().findViewById(R.id.xTabLayout)) < Reading.top(input)); // the tabs above their pages
        // There are two spaces between the words, and they collapse into one separator in the
        // expected "合同,劳动".
        input.setText("合同  劳动");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals("合同,劳动", input.getText().toString());
        RecyclerView results = tab.findViewById(R.id.recyclerView);
        assertEquals("中华人民共和国劳动合同法", ((RegulationAdapter) results.getAdapter()).getList().get(0).getTitle());
        // Exactly one regulation is found, and its title contains both keywords.
        assertEquals(1, ((RegulationAdapter) results.getAdapter()).getList().size());
        assertNotNull(Reading.shown(results, "中华人民共和国劳动合同法"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theArticleTabListsWhatItFindsAndKeepsTheWord() throws Exception {
        // A new article, "noncompete", is made from a2 so the search word appears in its title.
        JsonObject article = StubServer.get().store().find("articles", "a2").deepCopy();
        article.addProperty("articleId", "noncompete");
        article.addProperty("title", "竞业限制补偿金怎么算");
        StubServer.get().store().add("articles", article);
        View tab = tab(2, SearchArticleFragment.class);
        EditText input = tab.findViewById(R.id.inputSearchWord);
        input.setText("竞业限制");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        assertTrue(Walk.texts(tab.findViewById(R.id.recyclerView)).contains("竞业限制补偿金怎么算"));
        // Clearing the box shows the history, which must now hold the word searched above.
        input.setText("");
        settle();
        assertTrue(Walk.texts(tab.findViewById(R.id.historyLabel)).contains("竞业限制"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCourseTabOffersTypedCoursesAhead() throws Exception {
        // A course, "equity", is copied from c105 with a name that starts with the typed text.
        JsonObject course = StubServer.get().store().find("courses", "c105").deepCopy();
        course.addProperty("courseId", "equity");
        course.addProperty("courseName", "股权激励方案设计");
        StubServer.get().store().add("courses", course);
        View tab = tab(3, SearchCourseFragment.class);
        ((EditText) tab.findViewById(R.id.inputSearchWord)).setText("股权激励");
        settle();
        // The type-ahead list must hold exactly this one name.
        assertEquals("[股权激励方案设计]", Walk.texts(tab.findViewById(R.id.typeAheadList)).toString());
        Reading.tap(Reading.shown(tab.findViewById(R.id.typeAheadList), "股权激励方案设计"));
        settle();
        assertNotNull(Reading.shown(tab.findViewById(R.id.courseList), "股权激励方案设计"));
        // the box now holding the picked name offers nothing over the results
        assertTrue(Walk.texts(tab.findViewById(R.id.typeAheadList)).isEmpty());
    }
}
