/*
 * Covers the regulation search results screen against the stub server. open() passes one keyword
 * condition as JSON in the conditions extra and settles the screen. list() reaches the
 * RegulationListFragment in the main content frame, and rows() counts the RecyclerView adapter's
 * items. Tests seed regulations through seedRegulations or addRegulation before opening, so the
 * first load already includes them. They then check the count text, paging through onLoadMore, the
 * layout of the chips, the filter bar and the rows at 360x640 dp, the filter drawer, and how each
 * sort option changes the first row.
 */
package com.quavoria.hanukkah.regulation.list;

import static com.quavoria.hanukkah.LegalTesting.keyword;
import static com.quavoria.hanukkah.LegalTesting.seedRegulations;
import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.data.SearchCondition;
import com.quavoria.victory.Reading;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A regulation search lists what matches with its count; a long list pages on until all are shown; its filter and sort sit above the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchRegulationListTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static SearchRegulationListActivity open(String word) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRegulationListActivity.class)
                .putExtra("conditions", new Gson().toJson(Collections.singletonList(keyword(word))));
        SearchRegulationListActivity screen = Robolectric.buildActivity(SearchRegulationListActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    private static RegulationListFragment list(SearchRegulationListActivity screen) {
        // The cast assumes the main content frame holds a RegulationListFragment, which it does
        // once a search with conditions has opened.
        return (RegulationListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    private static int rows(SearchRegulationListActivity screen) {
        // This counts the adapter's items rather than laid-out children, so rows scrolled off
        // screen still count.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void aKeywordListsTheMatchingRegulationsAndTheirCount() throws Exception {
        SearchRegulationListActivity screen = open("合同");
        assertEquals("共检索到 2 个结果", ((TextView) screen.findViewById(R.id.txtTotalCount)).getText().toString());
        // The fragment's page value is expected to be 2 once the first load of two results has
        // settled.
        assertEquals(2, list(screen).getPage());
    }

    @Test
    public void aLongListLoadsItsNextPageUntilAllAreShown() throws Exception {
        // Twenty-five matches: if the first load shows 20 of them, the next onLoadMore brings the
        // remaining 5, which is the difference asserted below.
        seedRegulations("道路", 25);
        SearchRegulationListActivity screen = open("道路");
        int first = rows(screen);
        list(screen).onLoadMore();
        settle();
        int second = rows(screen);
        assertEquals(5, second - first);
        list(screen).onLoadMore();
        settle();
        // A load past the end must leave the count as it was, neither adding nor repeating rows.
        assertEquals(second, rows(screen));
    }

    /** The view is laid out and visible. */
    private static void assertShown(View v) {
        assertTrue(Reading.shown(v));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theFilterAndSortAboveTheListOpenTheDrawerAndResort() throws Exception {
        seedRegulations("航道", 3);
        SearchRegulationListActivity screen = open("航道");
        TextView filter = screen.findViewById(R.id.tv_filter), sort = screen.findViewById(R.id.txt_sortType);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The filter, the sort, the count and the first row must all be shown before their
        // positions are compared.
        for (View v : new View[] {filter, sort, screen.findViewById(R.id.txtTotalCount), rows.getChildAt(0)}) assertShown(v);
        // The sort's bottom at or above the list's top means the header does not overlap the first
        // row.
        assertTrue(sort.getBottom() <= rows.getTop());
        assertEquals("相关性 ↓", sort.getText().toString());

        View target = screen.findViewById(R.id.ly_filter); // the tap on "筛选" lands on its container
        // assertSame ties the filter text to this exact container, so clicking the container is
        // the same as touching the text.
        assertSame(target, filter.getParent());
        target.performClick();
        settle();
        // requireView throws if the drawer fragment has no view, so this line also checks that the
        // drawer was built.
        View drawer = screen.getSupportFragmentManager().findFragmentById(R.id.main_right_drawer_layout).requireView();
        assertEquals("效力级别", ((TextView) drawer.findViewById(R.id.txt_title)).getText().toString()); // the list's groups, in the drawer as it slides in

        sort.performClick();
        // The popup is taken straight after the click, so it is the one the sort opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        settle();
        View byDate = menu.getContentView().findViewById(R.id.txt_publish_date);
        assertShown(byDate);
        assertEquals("发布日期", ((TextView) byDate).getText().toString());
        byDate.performClick();
        settle();
        // Choosing an item must close the menu, change the label and set the fragment's sort mode,
        // which is 2 for publish date.
        assertFalse(menu.isShowing());
        assertEquals("发布日期 ↓", sort.getText().toString());
        assertEquals(2, list(screen).getSortMode());
        // The re-sorted list must still show a row.
        assertShown(rows.getChildAt(0));
    }

    /** The view is laid out and visible, all of it above the screen's bottom. */
    private static boolean onScreen(View v) {
        int[] at = new int[2];
        // The location is only read for a non-null view; in the return, Reading.shown is tested
        // first, so the bottom check is reached only after it passes. For example, in a 640-high
        // root, a view 48 high at y 580 ends at 628 and counts as on screen, while at y 600 it
        // ends at 648 and does not.
        if (v != null) v.getLocationInWindow(at);
        return Reading.shown(v) && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFilteredListShowsItsRowsAndDraggingToItsEndLoadsTheRest() throws Exception {
        seedRegulations("航标", 23);
        SearchRegulationListActivity screen = open("航标");
        screen.onFilterOk(new ArrayList<>(Arrays.asList(keyword("航标"), new SearchCondition("effectiveLevel", "5", null, "地方性法规", null, null, null)))); // the drawer's 确定 with a level chosen: a second chip
        // The settle lets the filtered search reload before anything is measured.
        settle();
        // the action bar heads the screen with the search box under it, and the two chips share a row
        View bar = screen.findViewById(R.id.main_toolbar), search = screen.findViewById(R.id.layout_head_search_box);
        ViewGroup chips = screen.findViewById(R.id.ll_search_conditions);
        int[] b = new int[2], s = new int[2];
        bar.getLocationInWindow(b);
        search.getLocationInWindow(s);
        // In window coordinates, the bar's top plus its height must equal the search box's top,
        // leaving no gap; the second chip shares the first chip's top and starts at or to the
        // right of the first chip's right edge.
        assertTrue(Reading.shown(bar) && b[1] + bar.getHeight() == s[1] && Reading.shown(chips.getChildAt(1))
                && chips.getChildAt(1).getTop() == chips.getChildAt(0).getTop() && chips.getChildAt(1).getLeft() >= chips.getChildAt(0).getRight());
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // the filter, the count and the sort share one row under the chips, the list right under it; a finger on the sort opens its menu
        View filterBar = screen.findViewById(R.id.ly), sort = screen.findViewById(R.id.txt_sortType);
        // Reading.oneRow receives the bar and the three views that have to share its row.
        Reading.oneRow(filterBar, screen.findViewById(R.id.ly_filter), screen.findViewById(R.id.txtTotalCount), sort);
        // The list starts exactly where the filter bar ends.
        assertEquals(Reading.top(filterBar) + filterBar.getHeight(), Reading.top(rows));
        Reading.tap(sort);
        // No settle comes before this check, so the menu must be showing straight after the tap.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(onScreen(rows.getChildAt(0).findViewById(R.id.txt_regulation_title))); // the title leads its row
        NestedScrollView scroll = screen.findViewById(R.id.nestedScrollView);
        // Scrolling by the child's full height reaches the end of the scroll view; the settle lets
        // whatever that triggers finish loading.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight()); // to the end, where the footer shows
        settle();
        // Reading.shown looks the row up by its title, and assertShown then requires it to be laid
        // out and visible after the scroll.
        assertShown(Reading.shown(rows, "航标实施办法22"));
    }

    private static void addRegulation(String id, String title, String level, String levelName, String publishDate) {
        // Every regulation starts from JSON with effectiveStatusType 1; the loop below then adds
        // the five given fields as strings.
        JsonObject r = new Gson().fromJson("{\"effectiveStatusType\": 1}", JsonObject.class);
        for (String[] f : new String[][] {{"id", id}, {"title", title}, {"effectiveLevel", level}, {"effectiveLevelName", levelName}, {"publishDate", publishDate}}) r.addProperty(f[0], f[1]);
        StubServer.get().store().add("regulations", r);
    }

    private static String sortBy(SearchRegulationListActivity screen, int item) throws InterruptedException {
        // Opens the sort popup, taps the given item in the latest popup window and settles, then
        // returns the title of the first row, which shows the new order.
        Reading.tap(screen.findViewById(R.id.txt_sortType));
        Reading.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
        settle();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.txt_regulation_title)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachSortPutsFirstWhatItsLabelSays() throws Exception {
        // The three have distinct levels and dates, so each sort gives a different first row: by
        // publish date the 2024 one, by effective level the one at level 1.
        addRegulation("port1", "港务规定甲", "5", "地方性法规", "2020-01-01");
        addRegulation("port2", "港务规定乙", "1", "法律", "2022-01-01");
        addRegulation("port3", "港务规定丙", "3", "司法解释", "2024-01-01");
        SearchRegulationListActivity screen = open("港务规定");
        assertEquals("港务规定丙", sortBy(screen, R.id.txt_publish_date));
        assertEquals("港务规定乙", sortBy(screen, R.id.txt_effectiveLevel));
    }
}
