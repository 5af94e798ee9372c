/*
 * Checks the judgement search list screen against the stub server. Keyword chips narrow the
 * results, with a count line kept in step, and removing a chip widens the list. The judgement-date
 * sort puts the newest first while relevance does not. The search screen's history stores each
 * search once and puts the latest first. `rows` and `firstTitle` read the list's adapter and its
 * first bound row, and the list is checked only after `settle`, since results arrive
 * asynchronously.
 */
package com.quavoria.hanukkah.judgement.list;

import static com.quavoria.hanukkah.LegalTesting.keyword;
import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.login;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.judgement.detail.JudgementDetailWebActivity;
import com.quavoria.search.SearchActivity;
import com.quavoria.victory.Reading;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A keyword search lists the judgements matching all its conditions, with their count; dropping a condition widens it; a row opens its judgement. */
@RunWith(RobolectricTestRunner.class)
public class SearchJudgementListTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Counts the results the adapter holds, not just the rows currently drawn.
     */
    private static int rows(SearchJudgementListActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void twoKeywordsListTheJudgementsHoldingBothAndDroppingOneWidensTheList() throws Exception {
        // Logged in, so searches are recorded in the history the second test reads back.
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchJudgementListActivity.class)
                .putExtra("conditions", new Gson().toJson(Arrays.asList(keyword("合同"), keyword("二审"))));
        SearchJudgementListActivity screen = Robolectric.buildActivity(SearchJudgementListActivity.class, intent).setup().get();
        settle();
        // Only one judgement holds both 合同 and 二审.
        assertEquals(1, rows(screen));
        assertEquals("共检索到 1 个结果", ((TextView) screen.findViewById(R.id.txtCount)).getText().toString());
        // the two chips side by side, the filter, count, 关注 and sorts in one row under them, the first result on the screen
        ViewGroup chips = screen.findViewById(R.id.ll_search_conditions);
        View filter = screen.findViewById(R.id.btnFilter), relevance = screen.findViewById(R.id.btnRelevance);
        View first = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0);
        // Layout checks: the second chip starts right of the first, the relevance sort sits in the
        // filter's row, and the first result is visible and fits within the window height.
        assertTrue(chips.getChildAt(1).getLeft() >= chips.getChildAt(0).getRight() && Reading.top(relevance) < Reading.top(filter) + filter.getHeight()
                && Reading.shown(first) && Reading.top(first) + first.getHeight() <= first.getRootView().getHeight());

        // Removes the second chip, 二审, through its delete view, leaving only 合同.
        Reading.tap(chips.getChildAt(1).findViewById(R.id.delete)); // a finger on the chip's ×
        settle();
        // With only 合同 left the list widens to three, and the count line follows.
        assertEquals(3, rows(screen));
        assertEquals("共检索到 3 个结果", ((TextView) screen.findViewById(R.id.txtCount)).getText().toString());

        // the rows scroll on the phone's screen below the search box and the filters, and a tap opens one
        Reading.tap(((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0));
        // A tap on a result row starts the judgement detail screen.
        assertEquals(JudgementDetailWebActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // opened without conditions, the screen closes at once, cleanly
        SearchJudgementListActivity empty = Robolectric.buildActivity(SearchJudgementListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchJudgementListActivity.class)).setup().destroy().get();
        assertTrue(empty.isFinishing());
    }

    /**
     * Reads the title from the first bound row, so it reflects the current sort.
     */
    private static String firstTitle(SearchJudgementListActivity screen) {
        return ((TextView) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void judgementDateListsTheNewestFirstAndRelevanceDoesNot() throws Exception {
        login("13800000001");
        // The dates are inserted out of order, so the date sort has to reorder them.
        String[] dates = {"2019-04-02", "2024-11-20", "2021-07-15"};
        for (String date : dates) {
            JsonObject j = new JsonObject();
            j.addProperty("id", "承揽" + date);
            j.addProperty("title", "承揽合同纠纷判决书" + date);
            j.addProperty("judgementDate", date);
            StubServer.get().store().add("judgements", j);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchJudgementListActivity.class)
                .putExtra("conditions", new Gson().toJson(Arrays.asList(keyword("承揽"), keyword("判决书"))));
        SearchJudgementListActivity screen = Robolectric.buildActivity(SearchJudgementListActivity.class, intent).setup().get();
        settle();
        // Under the default relevance order the 2019 judgement comes first, which is not the
        // newest.
        assertEquals("承揽合同纠纷判决书2019-04-02", firstTitle(screen));
        Reading.tap(screen.findViewById(R.id.btnJudgementDate));
        settle();
        // Sorting by judgement date puts the newest, from 2024, first.
        assertEquals("承揽合同纠纷判决书2024-11-20", firstTitle(screen));
        // re-sorted twice, the 承揽+判决书 search stands once in the search screen's history; 判决书's × in the same second
        // (from a fresh second on) stores 承揽 alone, which stands first
        while (java.time.LocalTime.now().getNano() > 100_000_000) Thread.sleep(5);
        Reading.tap(screen.findViewById(R.id.btnRelevance));
        // Back on relevance, the 2019 judgement is first again; waiting on it ensures the reload
        // has finished before the chip is removed.
        Reading.idleUntil(() -> firstTitle(screen).endsWith("2019-04-02"));
        // Removes 判决书, leaving 承揽 alone as a new search.
        Reading.tap(((ViewGroup) screen.findViewById(R.id.ll_search_conditions)).getChildAt(1).findViewById(R.id.delete));
        settle();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("searchType", SearchActivity.Companion.getTYPE_CASE())).setup().get();
        settle();
        ListView history = search.findViewById(R.id.history_lv);
        // Two entries: the 承揽+判决书 search stored once despite the re-sorts, and 承揽 alone.
        assertEquals(2, history.getAdapter().getCount());
        // The first entry has a single chip, so the latest search, 承揽 alone, is listed first.
        assertEquals(1, ((ViewGroup) history.getChildAt(0).findViewById(R.id.flowLayout)).getChildCount());
    }
}
