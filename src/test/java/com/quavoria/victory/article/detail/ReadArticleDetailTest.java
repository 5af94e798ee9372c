package com.quavoria.victory.article.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.pelrivel.readlaw.R;
import com.quavoria.data.CommentInfo;
import com.quavoria.network.RestClient;
import com.quavoria.victory.Reading;
import com.quavoria.victory.comment.CommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J07: the reader shows the article from the server, counts a like, and posts a comment that the comment list then holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReadArticleDetailTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    private ReadArticleDetailActivity open(String articleId) {
        Application app = RuntimeEnvironment.getApplication();
        ReadArticleDetailActivity.Companion.start(app, articleId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ReadArticleDetailActivity reader = Robolectric.buildActivity(ReadArticleDetailActivity.class, intent).setup().get();
        TextView title = reader.findViewById(R.id.txtArticleTitle);
        Reading.idleUntil(() -> title.getText().length() > 0);
        return reader;
    }

    private static List<CommentInfo> comments(String articleId) {
        return Reading.await(RestClient.Companion.get().newArticleCommentList(1, articleId, null)).getList();
    }

    private static DialogFragment writeComment(ReadArticleDetailActivity reader, String text) {
        Reading.tap(reader.findViewById(R.id.txt_comment));
        Reading.idleUntil(() -> reader.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment dialog = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("dialog");
        ((EditText) dialog.getDialog().findViewById(R.id.editText_comment)).setText(text);
        dialog.getDialog().findViewById(R.id.comment_submit).performClick();
        return dialog;
    }

    @Test
    public void readsLikesAndComments() {
        ReadArticleDetailActivity reader = open("a1");
        assertEquals("合同解除的十个要点", ((TextView) reader.findViewById(R.id.txtArticleTitle)).getText().toString());

        TextView likes = reader.findViewById(R.id.txt_like_number);
        assertEquals("0", likes.getText().toString());
        Reading.tap(reader.findViewById(R.id.img_like));
        Reading.idleUntil(() -> reader.findViewById(R.id.img_like).isSelected());
        assertEquals("1", likes.getText().toString());

        writeComment(reader, "写得清楚");
        Reading.idleUntil(() -> shadowOf(reader).peekNextStartedActivity() != null);
        Intent list = shadowOf(reader).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("a1", list.getStringExtra("articleId"));
        assertEquals("写得清楚", comments("a1").get(0).getContent());
    }

    @Test
    public void aBlankCommentIsNotSent() {
        ReadArticleDetailActivity reader = open("a1");
        writeComment(reader, "   ");
        Reading.idleUntil(() -> true);

        assertEquals("评论为空", ShadowToast.getTextOfLatestToast());
        assertTrue(comments("a1").isEmpty());
    }
}
