/*
 * Tests how an IM subject message goes from CustomConversationEventHandler into Realm and into
 * MessageListActivity, for a logged-in user. The same message arrives twice and a target-3 copy
 * arrives once, and the unread count must still be 1. The list for subject s1 then shows one row
 * and hides its empty view. Pausing the screen brings the unread count to 0.
 */
package com.quavoria.found.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.quavoria.database.dao.SubjectDao;
import com.quavoria.service.ws.CustomConversationEventHandler;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.leancloud.im.v2.messages.LCIMTextMessage;
import io.realm.Realm;

/** An IM message for a subject is stored once, counted unread, shown in the subject's list and read there. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    /**
     * Wraps the JSON in a text message and hands it to the handler with a null conversation and
     * client.
     */
    private static void receive(String json) {
        LCIMTextMessage message = new LCIMTextMessage();
        message.setText(json);
        new CustomConversationEventHandler().onMessage(message, null, null);
    }

    /**
     * Opens the default Realm for one count and closes it in finally, so no instance stays open
     * between checks.
     */
    private static int unread() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return SubjectDao.INSTANCE.findAllUnReadCount(realm);
        } finally {
            realm.close();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aSubjectMessageIsCountedShownAndRead() {
        String message = "{\"type\":5,\"publishDate\":\"2024-06-01 10:00:00\",\"payload\":{\"messageInfo\":"
                + "{\"id\":\"m1\",\"subjectId\":\"s1\",\"type\":1,\"simpleMessage\":{\"title\":\"新功能\",\"content\":\"问答助手上线\"}}}}";
        receive(message);
        // The second copy has the same id, m1, and must not be stored or counted again.
        receive(message);
        // For logged-out clients (target 3) only: a logged-in reader does not get it.
        receive(message.replace("\"type\":5,", "\"type\":5,\"target\":3,").replace("m1", "m2"));
        // One unread: m1 is stored once, and m2 is dropped for its target.
        assertEquals(1, unread());

        ActivityController<MessageListActivity> list = Robolectric.buildActivity(MessageListActivity.class,
                new Intent().putExtra("topicId", "s1")).setup();
        RecyclerView messages = list.get().findViewById(R.id.recyclerView);
        assertEquals(1, messages.getAdapter().getItemCount());
        // With one message for the subject, the empty-state layout stays gone.
        assertEquals(View.GONE, list.get().findViewById(R.id.layout_include_empty_4_message_center).getVisibility());
        // the action bar heads the screen; the menu entries and 认证律师, which this screen never uses, do not show
        Reading.idleUntil(() -> messages.getChildCount() > 0);
        View bar = list.get().findViewById(R.id.layout_actionbar_no_shadow), screen = list.get().getWindow().getDecorView();
        assertTrue(Reading.shown(bar) && bar.getTop() == 0 && Reading.shown(messages.getChildAt(0))
                && Reading.shown(screen, "认证律师") == null && Reading.shown(screen, "案源") == null && Reading.shown(screen, "设置") == null);

        // Pausing the list marks the subject's messages read, so the count falls from 1 to 0.
        list.pause();
        assertEquals(0, unread());
    }
}
