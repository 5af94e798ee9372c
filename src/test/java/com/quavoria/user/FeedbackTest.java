package com.quavoria.user;

import static com.quavoria.user.AccountTesting.click;
import static com.quavoria.user.AccountTesting.lastToast;
import static com.quavoria.user.AccountTesting.settle;
import static com.quavoria.user.AccountTesting.type;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.pelrivel.readlaw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J37: a feedback message joins the conversation; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendsAMessageAndRefusesAnEmptyOne() throws Exception {
        AvosFeedBackActivity feedback = Robolectric.buildActivity(AvosFeedBackActivity.class).setup().get();
        ListView thread = feedback.findViewById(R.id.avoscloud_feedback_thread_list);
        int before = thread.getAdapter().getCount();

        type(feedback, R.id.avoscloud_feedback_input, "   ");
        click(feedback, R.id.avoscloud_feedback_send);
        assertEquals("回复内容不能为空", lastToast());
        assertEquals(before, thread.getAdapter().getCount());

        type(feedback, R.id.avoscloud_feedback_input, "搜索结果太少");
        click(feedback, R.id.avoscloud_feedback_send);
        settle();
        assertEquals(before + 1, thread.getAdapter().getCount());
    }
}
