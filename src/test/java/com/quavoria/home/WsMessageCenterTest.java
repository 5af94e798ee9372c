package com.quavoria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.quavoria.found.message.MessageListActivity;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: the message centre lists the reader's subjects and opens the messages of one. */
@RunWith(RobolectricTestRunner.class)
public class WsMessageCenterTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    @Test
    public void listsTheSubjectsAndOpensOne() {
        WsMessageCenterActivity centre = Robolectric.buildActivity(WsMessageCenterActivity.class).setup().get();
        RecyclerView subjects = centre.findViewById(R.id.subjectListView);
        Reading.idleUntil(() -> subjects.getChildCount() > 0);
        assertEquals(5, subjects.getAdapter().getItemCount());

        subjects.getChildAt(0).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getStringExtra("topicId"));

        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.layout_include_empty_4_message_center).getVisibility());
    }
}
