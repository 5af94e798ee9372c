/*
 * Exercises the feedback screen's send path with no server setup. A blank message must be refused
 * with a toast and leave the thread's adapter count unchanged, and a real one must add exactly one
 * entry after settling. Four more quick sends must bring the count to five above the start, while
 * the toolbar, thread list and input row keep their vertical order on a 360×640 dp screen.
 */
package com.quavoria.user;

import static com.quavoria.user.AccountTesting.click;
import static com.quavoria.user.AccountTesting.lastToast;
import static com.quavoria.user.AccountTesting.settle;
import static com.quavoria.user.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.pelrivel.readlaw.R;
import com.quavoria.victory.Reading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A feedback message joins the conversation; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FeedbackTest {

    @Test
    public void sendsAMessageAndRefusesAnEmptyOne() throws Exception {
        AvosFeedBackActivity feedback = Robolectric.buildActivity(AvosFeedBackActivity.class).setup().get();
        ListView thread = feedback.findViewById(R.id.avoscloud_feedback_thread_list);
        int before = thread.getAdapter().getCount();

        // Three spaces rather than an empty string check that the refusal treats whitespace-only
        // text as empty.
        type(feedback, R.id.avoscloud_feedback_input, "   ");
        click(feedback, R.id.avoscloud_feedback_send);
        assertEquals("回复内容不能为空", lastToast());
        // An unchanged adapter count shows the blank message was not added to the thread locally
        // either.
        assertEquals(before, thread.getAdapter().getCount());

        type(feedback, R.id.avoscloud_feedback_input, "搜索结果太少");
        click(feedback, R.id.avoscloud_feedback_send);
        // settle() idles the main looper for about 1.5 s in 20 ms steps, giving the send's reply
        // time to reach the thread.
        settle();
        assertEquals(before + 1, thread.getAdapter().getCount());

        // with a longer thread the toolbar still heads the screen with its title, the input row under the thread, and a tap sends
        for (int i = 2; i <= 5; i++) {
            type(feedback, R.id.avoscloud_feedback_input, "第" + i + "条意见");
            Reading.tap(feedback.findViewById(R.id.avoscloud_feedback_send));
        }
        settle();
        View bar = feedback.findViewById(R.id.main_toolbar), input = feedback.findViewById(R.id.avoscloud_feedback_input_wrapper);
        // Waiting until no layout is pending makes the positions and heights below come from a
        // finished layout pass.
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        // Each comparison chains one view's bottom to the next view's top, so any overlap or
        // reordering fails the whole check.
        assertTrue(before + 5 == thread.getAdapter().getCount() && Reading.top(bar) < bar.getHeight() && Reading.shown(bar, "意见反馈") != null
                && Reading.top(bar) + bar.getHeight() <= Reading.top(thread) && Reading.top(thread) + thread.getHeight() <= Reading.top(input));
    }
}
