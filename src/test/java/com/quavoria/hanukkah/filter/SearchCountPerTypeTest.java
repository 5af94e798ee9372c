package com.quavoria.hanukkah.filter;

import static com.quavoria.hanukkah.LegalTesting.keyword;
import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;

import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.data.NestedSearchCondition;
import com.quavoria.data.SearchCondition;
import com.quavoria.search.SearchActivity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filter drawer's count is asked of the list its search type names: the same word counts lawyers or regulations. */
@RunWith(RobolectricTestRunner.class)
public class SearchCountPerTypeTest {

    /** The drawer as far as the count goes: it keeps the last count shown. */
    private static final class Drawer implements FilterContract.FilterView {
        /**
         * Starts at -1 so a presenter that never reports can be told apart from a count of zero.
         */
        int count = -1;

        /**
         * The presenter delivers the count through `setSelectedPosition`, so that call alone is
         * recorded and every other view callback is ignored.
         */
        @Override public void setSelectedPosition(int position) { count = position; }
        @Override public void setFilterVisible(boolean visible) { }
        @Override public void resetConditions() { }
        @Override public void attachPresenter(FilterContract.FilterPresenter presenter) { }
        @Override public void updateSearchConditions(List<SearchCondition> searchConditions) { }
        @Override public void showNestedSearchConditions(List<NestedSearchCondition> conditions, int level) { }
        @Override public void showLoadingIndicator(boolean show) { }
        @Override public void showError(String errorDesc) { }
    }

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * A new drawer per call keeps one search type's count from leaking into the next assertion.
     */
    private static int count(int searchType) throws InterruptedException {
        Drawer drawer = new Drawer();
        new SearchCountPresenter(drawer, searchType).onSearchConditionsSelected(Collections.singletonList(keyword("明")));
        // The count comes back asynchronously, so reading `drawer.count` before settling would
        // still give -1.
        settle();
        return drawer.count;
    }

    @Test
    public void theCountFollowsTheSearchType() throws Exception {
        // The same keyword 明 gives 2 lawyers but 0 regulations, which only holds if the presenter
        // queries the list for its own type.
        assertEquals(2, count(SearchActivity.Companion.getTYPE_LAWYER()));
        assertEquals(0, count(SearchActivity.Companion.getTYPE_REGULATION()));
    }
}
