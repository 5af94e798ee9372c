/*
 * Checks paging in ReadArticleListFragment against the stub server. setUp seeds 22 articles in
 * category "paged", and the fragment runs in a bare AppCompatActivity. scrollToTheEnd scrolls to
 * the adapter's last item and waits for the scroll to go idle. The test cuts the server while a
 * page loads, restarts it, then expects pages of 10, 10 and 2, with reachEnd set only after one
 * more scroll past the last page.
 */
package com.quavoria.home.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.BaseRecyclerAdapter;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A category's list loads ten articles a page as the reader reaches its end, and says so after the last page. */
@RunWith(RobolectricTestRunner.class)
public class ReadArticleListFragmentTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        addPagedArticles();
    }

    private static void addPagedArticles() {
        JsonObject sample = StubServer.get().store().find("articles", "a2");
        // Copies article a2 22 times (i from 10 to 31) as p10 to p31. The day is i / 2 and the
        // minute is i, so each publishDate differs.
        for (int i = 10; i < 32; i++) {
            JsonObject article = sample.deepCopy();
            article.addProperty("articleId", "p" + i);
            article.addProperty("categoryId", "paged");
            article.addProperty("publishDate", "2024-03-" + i / 2 + " 08:" + i + ":00");
            StubServer.get().store().add("articles", article);
        }
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    private static int scrollToTheEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Reading.idleUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        return ((ReadArticleListAdapter) list.getAdapter()).getList().size();
    }

    @Test
    public void loadsPageByPageUntilTheEnd() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("article_category_id", "paged");
        ReadArticleListFragment fragment = new ReadArticleListFragment();
        fragment.setArguments(args);
        // commitNow attaches the fragment's view at once, so findViewById on the next line finds
        // the list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        ReadArticleListAdapter adapter = (ReadArticleListAdapter) list.getAdapter();
        Reading.idleUntil(() -> adapter.getList().size() > 0);
        // The first page holds 10 articles.
        assertEquals(10, adapter.getList().size());

        // the network drops while the next page loads: the footer stops, and that page is asked for again
        StubServer.stop();
        scrollToTheEnd(list);
        Reading.idleUntil(() -> adapter.getBottomType() != BaseRecyclerAdapter.BottomType.BOTTOM_PROGRESS);
        StubServer.start();
        // The paged articles are added again after the restart, the same way setUp adds them.
        addPagedArticles();
        // Returning to the top lets the next scroll to the end trigger a load again.
        list.scrollToPosition(0); // back up, then down to the end again
        Reading.idleUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);

        scrollToTheEnd(list);
        Reading.idleUntil(() -> adapter.getList().size() > 10);
        assertEquals(20, adapter.getList().size());
        scrollToTheEnd(list);
        Reading.idleUntil(() -> adapter.getList().size() > 20);
        // 10 + 10 + 2 = 22, yet reachEnd is still false after the short third page.
        assertEquals(22, adapter.getList().size());
        assertFalse(adapter.getReachEnd());

        scrollToTheEnd(list);
        // Only the extra scroll past the last page sets reachEnd, and the list stays at 22.
        assertTrue(adapter.getReachEnd());
        assertEquals(22, adapter.getList().size());
    }
}
