/*
 * Drives the home tab of MainActivity against the replacement server, with RealTabHost and its
 * Spec registered as shadows. setUp starts the Reading harness and logs in a sample number, and
 * tearDown stops it. The single test seeds articles by copying stored ones and giving them new
 * ids, titles, dates and read counts, and sets the banner and navigation config through the
 * server's admin route. It then waits until the lists show the server's answer before checking the
 * order of the lists, their layout, an incoming message's badge and the screen each tap opens.
 */
package com.quavoria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.MainActivity;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.RealTabHost;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.home.article.HomeArticleListActivity;
import com.quavoria.home.search.AppSearchEntryActivity;
import com.quavoria.service.ws.CustomConversationEventHandler;
import com.quavoria.victory.Reading;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.leancloud.im.v2.messages.LCIMTextMessage;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The home tab shows the banner, the navigation icons, the newest and the hot articles from the server; they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class WsHomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    /** Sets a configuration entry of the replacement server, as its admin route does. */
    public static void config(String name, String json) throws Exception {
        // Posts the JSON to the admin config route under the given name and closes the response at
        // once; OkHttp's execute blocks until the server answers, so the setting is in place
        // before the activity starts.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:18080/admin/config/" + name)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute().close();
    }

    private static String firstTitle(RecyclerView list, int id) {
        // An empty list gives an empty string, so the idle check keeps waiting instead of failing
        // on a missing child.
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFeedUnderTheBannerAndOpensIt() throws Exception {
        // deepCopy leaves the stored a1 untouched while the copy gets a new id, title, date and
        // read count.
        JsonObject article = StubServer.get().store().find("articles", "a1").deepCopy();
        article.addProperty("articleId", "h1");
        article.addProperty("title", "新到的热门文章");
        article.addProperty("publishDate", "2024-07-01 09:00:00");
        // 999 is above the three counts added below, so h1 is expected to head the hot list as
        // well as the newest one.
        article.addProperty("readCount", 999);
        StubServer.get().store().add("articles", article);
        // The loop adds articles r90, r600 and r900, each titled with its read count, so the hot
        // list's order can be read back from the titles.
        for (int reads : new int[]{90, 600, 900}) {
            JsonObject read = StubServer.get().store().find("articles", "a3").deepCopy(); // a3 is the oldest: h1 still heads the newest
            read.addProperty("articleId", "r" + reads);
            read.addProperty("title", "读过" + reads + "次");
            read.addProperty("readCount", reads);
            StubServer.get().store().add("articles", read);
        }
        // Both config entries go in before MainActivity is built, so its first requests already
        // see one banner and one navigation item.
        config("homeBanners", "[{\"id\":\"b1\",\"img\":\"\"}]");
        config("homeNavigation", "[{\"id\":\"n1\",\"name\":\"法规检索\"}]");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView articles = main.findViewById(R.id.articleLastList);
        RecyclerView hot = main.findViewById(R.id.lastedNewsList);
        RecyclerView labels = main.findViewById(R.id.labelRecyclerView);
        // the lists may first show what an earlier start left cached; they are waited for until the server's answer shows
        Reading.idleUntil(() -> labels.getChildCount() > 0 && firstTitle(articles, R.id.articleTitle).equals("新到的热门文章")
                && firstTitle(hot, R.id.latestNewsTitle).equals("新到的热门文章"));
        assertEquals("法规检索", ((TextView) labels.getChildAt(0).findViewById(R.id.labelName)).getText().toString());
        // 热门文章 by the number of reads, most read first
        assertEquals("读过900次 读过600次 读过90次", java.util.stream.IntStream.range(0, hot.getChildCount())
                .mapToObj(i -> ((TextView) hot.getChildAt(i).findViewById(R.id.latestNewsTitle)).getText().toString())
                .filter(t -> t.startsWith("读过")).collect(java.util.stream.Collectors.joining(" ")));
        View banner = main.findViewById(R.id.homeBanner);
        // laid out and shown (the frame that lays them out may follow the answer)
        View[] shown = {banner, labels.getChildAt(0), hot.getChildAt(0), main.findViewById(R.id.loadMoreArticle)};
        Reading.idleUntil(() -> java.util.Arrays.stream(shown).allMatch(Reading::shown));
        // The banner must take less than half the height of the swipe refresh layout.
        assertTrue(banner.getHeight() < main.findViewById(R.id.swipeRefreshLayout).getHeight() / 2);
        // banner and navigation icons on the first screen; 加载更多文章 right under the newest articles it continues
        View feed = main.findViewById(R.id.swipeRefreshLayout), label = labels.getChildAt(0), more = main.findViewById(R.id.loadMoreArticle);
        // The banner's bottom is at or above the label's top, the label's bottom lies inside the
        // feed, and the load-more view's top equals the bottom of the newest-articles list.
        assertTrue(Reading.top(banner) + banner.getHeight() <= Reading.top(label)
                && Reading.top(label) + label.getHeight() <= Reading.top(feed) + feed.getHeight()
                && Reading.top(more) == Reading.top(articles) + articles.getHeight());
        // a message arrives: its unread count and the search box head the screen, whole on it without a scroll
        LCIMTextMessage message = new LCIMTextMessage();
        // The message text holds a JSON payload; it is handed to the event handler directly, with
        // its other two arguments null, as if the message had arrived.
        message.setText("{\"type\":5,\"publishDate\":\"2024-07-01 09:00:00\",\"payload\":{\"messageInfo\":"
                + "{\"id\":\"m9\",\"subjectId\":\"s9\",\"type\":1,\"simpleMessage\":{\"title\":\"新消息\"}}}}");
        new CustomConversationEventHandler().onMessage(message, null, null);
        Reading.idleUntil(() -> Reading.shown(main.findViewById(R.id.lyFound), "1") != null);
        for (View top : new View[]{Reading.shown(main.findViewById(R.id.lyFound), "1"), main.findViewById(R.id.lySearch)}) {
            android.graphics.Rect seen = new android.graphics.Rect();
            // getGlobalVisibleRect is true when any part is visible, so comparing the visible
            // height with the view's own height proves the whole view is on screen.
            assertTrue(top != null && top.getGlobalVisibleRect(seen) && seen.height() == top.getHeight());
        }

        // Earlier started intents are cleared, so each getNextStartedActivity below returns the
        // one started by the tap just before it.
        shadowOf(main).clearNextStartedActivities();
        Reading.tap(articles.getChildAt(0));
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadArticleDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("h1", read.getStringExtra("articleId"));
        Reading.tap(hot.getChildAt(0));
        // The hot list's first row opens the same article h1, because h1 leads both lists.
        assertEquals("h1", shadowOf(main).getNextStartedActivity().getStringExtra("articleId"));
        Reading.tap(main.findViewById(R.id.loadMoreArticle));
        assertEquals(HomeArticleListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Reading.tap(Reading.shown(main.findViewById(R.id.lyFound), "消息"));
        // The view showing the messages text under lyFound opens the message center.
        assertEquals(WsMessageCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Reading.tap(Reading.shown(main.findViewById(R.id.lySearch), "搜索"));
        // The search box opens the app search entry screen.
        assertEquals(AppSearchEntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
