/*
 * Checks the comment list screen of article a1 against the stub server. setUp publishes one
 * comment as a second user and then logs back in as the first, so the tests act on another user's
 * comment. The first test likes the comment, takes the like back and replies through the screen.
 * It then reads the server's list to confirm the reply sits under its parent. The second test
 * feeds the adapter directly to check how a page of comments and their replies is flattened.
 */
package com.quavoria.victory.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.quavoria.data.CommentInfo;
import com.quavoria.network.RestClient;
import com.quavoria.victory.Reading;
import com.quavoria.victory.article.detail.adapter.CommentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The comments of an article are listed; a reader likes one, takes the like back and replies to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommentActivityTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        Reading.login("13800000002");
        // await blocks until the publish answers, so the comment exists before any screen opens.
        Reading.await(RestClient.Companion.get().articlePublishComment(null, "a1", "解除通知要书面送达", null, null, null));
        // The second login must come after the publish, so the tests act as someone other than the
        // comment's author.
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    @Test
    public void likesAndRepliesToAComment() {
        // The articleId extra chooses whose comments are listed.
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("articleId", "a1")).setup().get();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        Reading.idleUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("解除通知要书面送达", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        // the action bar heads the screen; 暂无评论 shows only over an empty list
        View bar = comments.findViewById(R.id.layout_actionbar_no_shadow);
        int[] at = new int[2], top = new int[2];
        bar.getLocationInWindow(at);
        comments.findViewById(android.R.id.content).getLocationInWindow(top);
        // Equal tops mean nothing sits above the bar inside the content frame.
        assertTrue(Reading.shown(bar) && at[1] == top[1]);
        assertFalse(Reading.shown(comments.findViewById(R.id.empty_comment)));
        // 写评论 is the screen's last row, at its bottom: no blank toolbar or second "写评论…" under it
        View write = comments.findViewById(R.id.txt_comment), content = comments.findViewById(android.R.id.content);
        assertTrue(Reading.shown(write) && Reading.top(write) + write.getHeight() == Reading.top(content) + content.getHeight()
                && Reading.shown(content, "写评论…") == null);

        // Records the colour before the like, to compare with afterwards.
        int unliked = ((TextView) row.findViewById(R.id.btn_comment_up)).getCurrentTextColor();
        Reading.tap(row.findViewById(R.id.btn_comment_up));
        // Rows can be rebound after the like, so each check fetches child 0 again instead of
        // reusing the row captured earlier.
        Reading.idleUntil(() -> "1".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.likeCount)).getText()));
        assertTrue(list.getChildAt(0).findViewById(R.id.btn_comment_up).isSelected());
        assertNotEquals(unliked, ((TextView) list.getChildAt(0).findViewById(R.id.btn_comment_up)).getCurrentTextColor());
        Reading.tap(list.getChildAt(0).findViewById(R.id.btn_comment_up));
        // The second tap takes the like back, and the count returns to "0".
        Reading.idleUntil(() -> "0".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.likeCount)).getText()));

        Reading.tap(list.getChildAt(0).findViewById(R.id.btn_comment_reply));
        Reading.idleUntil(() -> comments.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment reply = (DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("dialog");
        ((EditText) reply.getDialog().findViewById(R.id.editText_reply)).setText("收到，谢谢");
        Reading.tap(reply.getDialog().findViewById(R.id.reply_submit));
        // The reply dialog goes away once the reply has been submitted.
        Reading.idleUntil(() -> comments.getSupportFragmentManager().findFragmentByTag("dialog") == null);

        CommentInfo parent = Reading.await(RestClient.Companion.get().newArticleCommentList(1, "a1", null)).getList().get(0);
        // The server counts the reply under its parent, and the parent's first sub comment is the
        // reply.
        assertEquals(1, parent.getChildrenCommentNum());
        assertEquals("收到，谢谢", parent.getSubCommentsInfo().get(0).getContent());

        Reading.tap(write);
        // The write row opens the comment dialog, a CommentDialogFragment, not the reply dialog.
        Reading.idleUntil(() -> comments.getSupportFragmentManager().findFragmentByTag("dialog") instanceof CommentDialogFragment);
    }

    @Test
    public void aLaterPageKeepsEachReplyUnderItsComment() {
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("articleId", "a1")).setup().get();
        // A separate adapter on the screen's context, so appendData is tested apart from network
        // paging.
        CommentAdapter adapter = new CommentAdapter(comments);
        CommentInfo first = new CommentInfo(), second = new CommentInfo(), reply = new CommentInfo();
        first.setSubCommentsInfo(new ArrayList<>(List.of(reply)));
        adapter.appendData(List.of(first, second));
        // appendData places each comment's sub comments right after it: [first with reply, second]
        // becomes [first, reply, second].
        assertEquals(List.of(first, reply, second), adapter.getList());
    }
}
