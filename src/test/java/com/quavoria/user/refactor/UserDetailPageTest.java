/*
 * Tests an author's page and the article lists against the stub, started before each test with a
 * reader logged in and the reader's full info cached in the session, and cleared and stopped
 * after. The follow test adds an article by another author, opens that author's page, follows and
 * unfollows while checking both the label and the store's follow record, then turns to the second
 * tab and checks the pager's size and place and the back arrow. Two tests copy a stored article
 * into new ones and open the article list, once through its start method as the reader's own list
 * and once through a routed author link, checking the titles shown and the bar title. The last
 * adds an author's publish action and expects a tap on it to open that article.
 */
package com.quavoria.user.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.network.RestClient;
import com.quavoria.user.MyArticleListActivity;
import com.quavoria.util.MatchUrlUtils;
import com.quavoria.victory.Reading;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A reader follows an author from the author's page and unfollows again; the reader's own articles are listed and open, an author's link lists the author's; the author's doings open what they tell of. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserDetailPageTest {

    @Before
    public void setUp() throws Exception {
        // The stub must be running before the login and the info request, which go to it.
        Reading.start();
        Reading.login("13800000001");
        UserSessionCache.INSTANCE.setFullUserInfo(Reading.await(RestClient.Companion.get().selfUserInfo("10001"))); // as the Mine tab stores it
    }

    @After
    public void tearDown() {
        // The full info lives in the session singleton beyond the test, so it is emptied for the
        // next one.
        UserSessionCache.INSTANCE.setFullUserInfo(null);
        Reading.stop();
    }

    @Test
    public void followsAndUnfollowsAnAuthor() {
        // A deep copy of a1 gives a whole article, with only id, author, title and date replaced.
        JsonObject article = StubServer.get().store().find("articles", "a1").deepCopy();
        article.addProperty("articleId", "j08-new");
        article.addProperty("authorId", "10002");
        article.addProperty("title", "李律师新写的文章");
        article.addProperty("publishDate", "2025-01-01 08:00:00");
        StubServer.get().store().add("articles", article);
        // The page reads the author's id from the user_id extra.
        UserDetailPageActivity page = Robolectric.buildActivity(UserDetailPageActivity.class,
                new Intent().putExtra("user_id", "10002")).setup().get();
        TextView name = page.findViewById(R.id.userName);
        // The name is filled in once the profile has loaded, so this waits for it.
        Reading.idleUntil(() -> name.getText().length() > 0);
        assertEquals("李律师", name.getText().toString());
        assertTrue(Reading.shown(page.findViewById(R.id.countLy))); // an author's follow and favourite counts
        TextView state = page.findViewById(R.id.followTxtState);
        // The reader does not follow this author at the start.
        assertEquals("关注", state.getText().toString());

        Reading.tap(page.findViewById(R.id.authorFollowLy));
        // The label changes only after the follow request returns, so the test waits for it.
        Reading.idleUntil(() -> "已关注".contentEquals(state.getText()));
        // The follow record is keyed by the reader's id and then the author's.
        assertTrue(StubServer.get().store().has("follow", "10001", "10002"));

        Reading.tap(page.findViewById(R.id.authorFollowLy));
        Reading.idleUntil(() -> "关注".contentEquals(state.getText()));
        assertFalse(StubServer.get().store().has("follow", "10001", "10002"));

        // the tabs over the author's pages are laid out and turn them; the pages scroll up under the header and get
        // the room below the action bar, which holds the back arrow
        Reading.tap(((ViewGroup) page.findViewById(R.id.xTabLayout)).getChildAt(1));
        ViewPager pager = page.findViewById(R.id.viewPager);
        // The second tab turns the pager to index 1.
        assertEquals(1, pager.getCurrentItem());
        // The added article appearing on the second page shows that the page lists the author's
        // new writing.
        Reading.idleUntil(() -> Reading.shown(pager, "李律师新写的文章") != null);
        // The pager takes the scroller's full height and starts below the name.
        assertTrue(pager.getHeight() == page.findViewById(R.id.scrollerLayout).getHeight() && Reading.top(pager) > Reading.top(name));
        Reading.oneRow(page.findViewById(R.id.actionBarLy), page.findViewById(R.id.back));
        Reading.tap(page.findViewById(R.id.back));
        // The back arrow finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void myArticlesAreListedAndOpen() {
        JsonObject article = StubServer.get().store().find("articles", "a1").deepCopy();
        article.addProperty("articleId", "mine1");
        article.addProperty("authorId", "10001");
        article.addProperty("title", "我写的第一篇文章");
        StubServer.get().store().add("articles", article);
        // A bare activity stands in for the place the list is started from.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        MyArticleListActivity.Companion.start(profile, UserSessionCache.INSTANCE.getFullUserInfo(), null); // as the Mine tab does
        MyArticleListActivity mine = Robolectric.buildActivity(MyArticleListActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> rows.getChildCount() > 0);
        // Opened as the reader's own list, the bar reads 我的文章; an author's list reads 文章, as
        // checked further down.
        assertEquals("我的文章", mine.getSupportActionBar().getTitle().toString());
        View title = Reading.shown(rows, "我写的第一篇文章");
        Reading.tap(title);
        // The row passes its article id to the screen it opens.
        assertEquals("mine1", shadowOf(mine).getNextStartedActivity().getStringExtra("articleId"));
    }

    @Test
    public void anAuthorsArticleLinkListsTheAuthorsArticles() {
        // A new author is added so the routed link has someone whose articles it lists.
        JsonObject author = new JsonObject();
        author.addProperty("userId", "20801");
        author.addProperty("nickname", "新作者");
        StubServer.get().store().add("users", author);
        // One article by the new author and one by the reader, so the list can be checked for what
        // it includes and what it leaves out.
        for (String[] a : new String[][]{{"20801", "新作者的文章"}, {"10001", "读者自己的文章"}}) {
            JsonObject article = StubServer.get().store().add("articles", StubServer.get().store().find("articles", "a1").deepCopy());
            article.addProperty("articleId", "j08-" + a[0]);
            article.addProperty("authorId", a[0]);
            article.addProperty("title", a[1]);
        }
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The link carries the author's id as userId and is routed from the profile source.
        MatchUrlUtils.INSTANCE.urlRouter(page, "quavoria://viewAuthorArticles?userId=20801", MatchUrlUtils.PROFILE, null);
        MyArticleListActivity list = Robolectric.buildActivity(MyArticleListActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> rows.getChildCount() > 0);
        assertNotNull(Reading.shown(rows, "新作者的文章"));
        // The reader's own article must not be listed under the new author.
        assertNull(Reading.shown(rows, "读者自己的文章"));
        assertEquals("文章", list.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theAuthorsDoingsOpenTheArticleTheyTellOf() {
        // A publish action on an article, naming the article's id and title.
        JsonObject action = new JsonObject();
        action.addProperty("userId", "10002");
        action.addProperty("userName", "李律师");
        action.addProperty("source", "article");
        action.addProperty("operate", "publish");
        action.addProperty("entityId", "a61");
        action.addProperty("entityName", "竞业限制协议的效力");
        action.addProperty("operateTime", "2024-06-02 09:00:00");
        StubServer.get().store().add("userActions", action);
        UserDetailPageActivity page = Robolectric.buildActivity(UserDetailPageActivity.class,
                new Intent().putExtra("user_id", "10002")).setup().get();
        // Waits until the action's article title is shown anywhere in the window.
        Reading.idleUntil(() -> Reading.shown(page.getWindow().getDecorView(), "竞业限制协议的效力") != null);

        Reading.tap(Reading.shown(page.getWindow().getDecorView(), "竞业限制协议的效力"));
        Intent read = shadowOf(page).getNextStartedActivity();
        assertEquals(ReadArticleDetailActivity.class.getName(), read.getComponent().getClassName());
        // The action's entityId becomes the articleId of the opened reading screen.
        assertEquals("a61", read.getStringExtra("articleId"));
    }
}
