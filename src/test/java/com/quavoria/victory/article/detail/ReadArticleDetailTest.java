/*
 * Drives the article reader screen in Robolectric against a stub server. Each test starts the stub
 * and logs a reader in first, then stops the stub afterwards. The open helper launches the reader
 * the same way the app does, using the intent that the companion start method builds, and returns
 * only once the article has loaded. Tests tap controls and wait on the main looper for the state
 * they expect. They then check the view tree (positions, selection, colours, texts) and also the
 * stub store or REST client, to see what reached the server. Copying a sample record into the
 * store under a new id gives a test a long article, or one with related records, without touching
 * the sample itself.
 */
package com.quavoria.victory.article.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.data.CommentInfo;
import com.quavoria.network.RestClient;
import com.quavoria.victory.Reading;
import com.quavoria.victory.comment.CommentActivity;
import com.quavoria.victory.related.RelatedJudgementsActivity;
import com.quavoria.victory.related.RelatedRegulationsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The reader shows the article from the server, counts a like, and posts a comment that the comment list then holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReadArticleDetailTest {

    @Before
    public void setUp() throws Exception {
        // The stub must be running before the login call. Every test below then acts as this one
        // reader.
        Reading.start();
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        // Stops what setUp started, so each test has exactly one start and one stop.
        Reading.stop();
    }

    /**
     * Lets the companion start method build the intent the app itself would send, takes that
     * intent from the application's started-activity queue, and runs the reader through its whole
     * lifecycle with it.
     */
    private ReadArticleDetailActivity open(String articleId) {
        Application app = RuntimeEnvironment.getApplication();
        ReadArticleDetailActivity.Companion.start(app, articleId);
        // Taking the intent off the queue keeps it out of later checks of the queue.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ReadArticleDetailActivity reader = Robolectric.buildActivity(ReadArticleDetailActivity.class, intent).setup().get();
        TextView title = reader.findViewById(R.id.txtArticleTitle);
        // An empty title means the article request hasn't answered yet. Everything the tests read
        // from the reader depends on this wait.
        Reading.idleUntil(() -> title.getText().length() > 0);
        return reader;
    }

    /**
     * Asks the server directly and blocks until it answers, so assertions check what was stored
     * rather than what the screen shows.
     */
    private static List<CommentInfo> comments(String articleId) {
        return Reading.await(RestClient.Companion.get().newArticleCommentList(1, articleId, null)).getList();
    }

    /**
     * Taps the comment field, waits for the fragment tagged "dialog", types the text and clicks
     * submit. It doesn't wait for the outcome, so each caller waits on what submit should cause: a
     * started activity or a toast.
     */
    private static DialogFragment writeComment(ReadArticleDetailActivity reader, String text) {
        Reading.tap(reader.findViewById(R.id.txt_comment));
        // The dialog fragment exists only after the main looper runs the tap's work, so looking it
        // up straight away could give null.
        Reading.idleUntil(() -> reader.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment dialog = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("dialog");
        ((EditText) dialog.getDialog().findViewById(R.id.editText_comment)).setText(text);
        dialog.getDialog().findViewById(R.id.comment_submit).performClick();
        return dialog;
    }

    @Test
    public void readsLikesAndComments() {
        // Opens the sample article a1.
        ReadArticleDetailActivity reader = open("a1");
        TextView title = reader.findViewById(R.id.txtArticleTitle);
        assertEquals("合同解除的十个要点", title.getText().toString());
        View bar = reader.findViewById(R.id.layout_actionbar4detail);
        // Waits for layout to finish as well as for the title to show, so the window positions
        // read next are final.
        Reading.idleUntil(() -> Reading.shown(title) && !bar.getRootView().isLayoutRequested());
        // Each array receives x and y window coordinates, so index 1 is the top edge.
        int[] b = new int[2], t = new int[2];
        bar.getLocationInWindow(b);
        title.getLocationInWindow(t);
        // the action bar heads the screen, the title shows under it without a scroll
        assertTrue("bar at " + b[1] + ", title at " + t[1], Reading.shown(bar) && b[1] < bar.getHeight()
                && b[1] + bar.getHeight() <= t[1] && t[1] + title.getHeight() <= bar.getRootView().getHeight());

        TextView likes = reader.findViewById(R.id.txt_like_number);
        // The reader hasn't liked a1 yet, so the count starts at zero.
        assertEquals("0", likes.getText().toString());
        assertTrue(Reading.shown(reader.findViewById(R.id.region_bottom))); // the bar the reader hides without an article holds its entries
        ImageView like = reader.findViewById(R.id.img_like);
        // getCurrent gives the drawable chosen for the view's current state. Comparing identity
        // after the tap shows that the selected state picked another image.
        Drawable unliked = like.getDrawable().getCurrent();
        int grey = likes.getCurrentTextColor();
        Reading.tap(like);
        // Selection comes back from the like request. The count is read only after it.
        Reading.idleUntil(like::isSelected);
        assertEquals("1", likes.getText().toString());
        assertTrue("the like shows", like.getDrawable().getCurrent() != unliked && likes.getCurrentTextColor() != grey);

        writeComment(reader, "写得清楚");
        // peek leaves the intent on the queue, so the next line can take it.
        Reading.idleUntil(() -> shadowOf(reader).peekNextStartedActivity() != null);
        Intent list = shadowOf(reader).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("a1", list.getStringExtra("articleId"));
        // The server's list now begins with the comment that was just posted.
        assertEquals("写得清楚", comments("a1").get(0).getContent());

        // the bottom bar stays at the screen's bottom under a short article and a long one, whose 写评论 a finger reaches
        JsonObject article = StubServer.get().store().find("articles", "a1").deepCopy();
        // The deep copy leaves a1 untouched. The title of 3000 characters (two characters repeated
        // 1500 times) makes the page taller than the screen.
        article.addProperty("articleId", "long");
        article.addProperty("title", "长文".repeat(1500));
        StubServer.get().store().add("articles", article);
        ReadArticleDetailActivity longer = open("long");
        for (ReadArticleDetailActivity r : new ReadArticleDetailActivity[]{reader, longer}) {
            View bottom = r.findViewById(R.id.region_bottom), content = r.findViewById(android.R.id.content);
            Reading.idleUntil(() -> Reading.shown(bottom));
            // Checks that the bar's bottom edge (top plus height) lands exactly on the content
            // frame's bottom edge, for both the short and the long reader.
            assertEquals(Reading.top(content) + content.getHeight(), Reading.top(bottom) + bottom.getHeight());
        }
        // A positive direction that can still scroll proves the long article really overflows, so
        // the bar check above is not trivial.
        assertTrue(longer.findViewById(R.id.nestedScrollView).canScrollVertically(1));
        writeComment(longer, "长文读完了");
        Reading.idleUntil(() -> shadowOf(longer).peekNextStartedActivity() != null);
        // Checks that posting still works from the bottom bar of the overflowing page.
        assertEquals("长文读完了", comments("long").get(0).getContent());

        // 否 to the unfollow question leaves the followed author's button, its colour and the fans count as they were; the next tap asks again
        TextView follow = reader.findViewById(R.id.btn_follow_author), fans = reader.findViewById(R.id.tv_follower_number);
        // The first tap follows the author. The wait ends once the store holds the follow row for
        // the two user ids and the button is enabled.
        Reading.tap(follow);
        Reading.idleUntil(() -> StubServer.get().store().has("follow", "10001", "10002") && follow.isEnabled());
        // Records the followed colour to compare with after the question is declined.
        int colour = follow.getCurrentTextColor();
        // On a followed author, a tap asks the unfollow question instead of unfollowing at once.
        Reading.tap(follow);
        Reading.tap(Reading.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否"));
        // The button text and fans text are joined with a space, giving "已关注 粉丝:1个".
        assertTrue(follow.isSelected() && colour == follow.getCurrentTextColor() && "已关注 粉丝:1个".equals(follow.getText() + " " + fans.getText()));
        Reading.tap(follow);
        assertNotNull(Reading.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定不再关注该作者吗？"));
    }

    @Test
    public void aBlankCommentIsNotSent() {
        ReadArticleDetailActivity reader = open("a1");
        // Three spaces count as empty input.
        writeComment(reader, "   ");
        Reading.idleUntil(() -> true);

        assertEquals("评论为空", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server for a1.
        assertTrue(comments("a1").isEmpty());
    }

    /** Copies a sample record under a new id and title; answers the new id in a list. */
    private static JsonArray copy(String table, String sample, String id, String title) {
        // Copies the sample so it stays as it was; the new record differs only in id and title.
        JsonObject record = StubServer.get().store().find(table, sample).deepCopy();
        record.addProperty("id", id);
        record.addProperty("title", title);
        StubServer.get().store().add(table, record);
        // The article's judgementIds and regulationIds fields take a JSON array of ids, hence the
        // list of one.
        JsonArray ids = new JsonArray();
        ids.add(id);
        return ids;
    }

    /** Opens the related list the reader's link starts, checks its first row is laid out with the title, and taps it. */
    private static Intent openRelated(ReadArticleDetailActivity reader, int link, Class<? extends Activity> screen, String title) {
        // The related links show only after the article has loaded.
        Reading.idleUntil(() -> reader.findViewById(link).isShown());
        // Clears earlier started intents, so the intent taken after the tap belongs to the related
        // screen.
        shadowOf(reader).clearNextStartedActivities();
        Reading.tap(reader.findViewById(link));
        // Runs the related screen with the intent that the link tap produced.
        Activity related = Robolectric.buildActivity(screen, shadowOf(reader).getNextStartedActivity()).setup().get();
        RecyclerView list = related.findViewById(R.id.recycler_view);
        Reading.idleUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        ArrayList<View> titles = new ArrayList<>();
        // Collects the row's views that show the title. get(0) fails the test if none does.
        row.findViewsWithText(titles, title, View.FIND_VIEWS_WITH_TEXT);
        // The row must end within the list's height, so the first row is not clipped.
        assertTrue(titles.get(0).isShown() && titles.get(0).getHeight() > 0 && row.getBottom() <= list.getHeight());
        row.performClick();
        // Returns the intent that the row click started, for the caller to check its extras.
        return shadowOf(related).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theRelatedJudgementsAndRegulationsAreListedAndOpen() {
        // A copy of a1 under id "an" whose related id lists each hold one new record.
        JsonObject article = StubServer.get().store().find("articles", "a1").deepCopy();
        article.addProperty("articleId", "an");
        article.add("judgementIds", copy("judgements", "j1", "jn", "房屋租赁合同纠纷案"));
        article.add("regulationIds", copy("regulations", "r1", "rn", "住房租赁条例"));
        StubServer.get().store().add("articles", article);
        ReadArticleDetailActivity reader = open("an");

        Intent judgement = openRelated(reader, R.id.related_judgement, RelatedJudgementsActivity.class, "房屋租赁合同纠纷案");
        // The related screens pass the chosen id inside a serializable map extra named "params".
        assertEquals("jn", ((Map<?, ?>) judgement.getSerializableExtra("params")).get("judgementId"));
        Intent regulation = openRelated(reader, R.id.related_regulation, RelatedRegulationsActivity.class, "住房租赁条例");
        assertEquals("rn", ((Map<?, ?>) regulation.getSerializableExtra("params")).get("lawRegulationId"));
    }
}
