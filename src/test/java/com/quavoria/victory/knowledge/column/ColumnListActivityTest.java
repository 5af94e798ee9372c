/*
 * Walks the column screens against the stub server, from the recommended feed's column row to the
 * list of all columns and on to one column's articles. Each screen is built from the intent the
 * previous one started. Each test starts the stub itself, and tearDown stops it. The second test
 * stops the stub during paging and restarts it, to check that a later page still loads after a
 * failed one.
 */
package com.quavoria.victory.knowledge.column;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.BaseRecyclerAdapter;
import com.quavoria.home.article.HomeArticleListActivity;
import com.quavoria.home.search.AppSearchEntryActivity;
import com.quavoria.victory.Reading;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recommended feed's column row opens all columns; a column opens its own articles, its newest article itself. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ColumnListActivityTest {

    @After
    public void tearDown() {
        Reading.stop();
    }

    @Test
    public void allColumnsListTheServersColumnsAndOneListsItsArticles() throws Exception {
        Reading.start();
        // the feed mixes its column row in only above four articles; the sample data has three
        for (String id : new String[]{"a8", "a9"}) {
            JsonObject article = new JsonObject();
            article.addProperty("articleId", id);
            article.addProperty("title", id);
            article.addProperty("publishDate", "2023-01-0" + id.charAt(1) + " 08:00:00");
            StubServer.get().store().add("articles", article);
        }
        HomeArticleListActivity feed = Robolectric.buildActivity(HomeArticleListActivity.class).setup().get();
        RecyclerView rows = feed.findViewById(R.id.articleRecycleView);
        // Waits until the first feed row is the column row, which holds the all-columns link.
        Reading.idleUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.allColumn) != null);
        Reading.tap(rows.getChildAt(0).findViewById(R.id.allColumn));
        Intent all = shadowOf(feed).getNextStartedActivity();
        assertEquals(ColumnListActivity.class.getName(), all.getComponent().getClassName());
        // the feed's bar is one short row holding its title and the search entry
        View bar = feed.findViewById(R.id.layout_actionbar_no_shadow);
        Reading.oneRow(bar, Reading.shown(bar, "推荐"), bar.findViewById(R.id.imgMore));
        // The search icon in the bar opens the search entry screen.
        Reading.tap(bar.findViewById(R.id.imgMore));
        assertEquals(AppSearchEntryActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());

        ColumnListActivity list = Robolectric.buildActivity(ColumnListActivity.class, all).setup().get();
        RecyclerView columns = list.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> columns.getChildCount() > 0);
        // The sample data holds exactly one column.
        assertEquals(1, columns.getChildCount());
        assertEquals("合同实务", ((TextView) columns.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        Reading.tap(Reading.shown(columns, "合同解除的十个要点")); // the column's newest article
        assertEquals(ReadArticleDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Tapping the column's title, rather than an article, opens that column's article list.
        Reading.tap(Reading.shown(columns, "合同实务"));
        Intent one = shadowOf(list).getNextStartedActivity();
        assertEquals(ColumnArticlesActivity.class.getName(), one.getComponent().getClassName());

        ColumnArticlesActivity column = Robolectric.buildActivity(ColumnArticlesActivity.class, one).setup().get();
        RecyclerView articles = column.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> articles.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        // Rows without a title view are skipped, so only article rows count toward the expected
        // order.
        for (int i = 0; i < articles.getChildCount(); i++) {
            TextView title = articles.getChildAt(i).findViewById(R.id.tv_article_title);
            if (title != null) titles.add(title.getText().toString());
        }
        assertEquals(List.of("合同解除的十个要点", "公司股权转让的税务问题"), titles);
    }

    @Test
    public void aColumnPagesOnAfterAPageFailed() throws Exception {
        Reading.start();
        // Opens the col1 column directly, with the title and columnId extras.
        ColumnArticlesActivity column = Robolectric.buildActivity(ColumnArticlesActivity.class,
                new Intent().putExtra("title", "合同实务").putExtra("columnId", "col1")).setup().get();
        RecyclerView articles = column.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> Reading.shown(articles, "公司股权转让的税务问题") != null);
        StubServer.stop(); // the next page can't be had for a while
        column.onLoadMore();
        // BOTTOM_NONE on the adapter's footer is taken as the sign that the failed load has
        // finished.
        Reading.idleUntil(() -> column.getAdapter().getBottomType() == BaseRecyclerAdapter.BottomType.BOTTOM_NONE);
        StubServer.start();
        // An older col1 article is added after the restart, for the next page to return.
        JsonObject older = new JsonObject();
        older.addProperty("articleId", "a7");
        older.addProperty("title", "合同审查的要点");
        older.addProperty("columnId", "col1");
        older.addProperty("publishDate", "2024-03-01 08:00:00");
        StubServer.get().store().add("articles", older);
        column.onLoadMore();
        // The same load-more call now succeeds and shows the added article.
        Reading.idleUntil(() -> Reading.shown(articles, "合同审查的要点") != null);
    }
}
