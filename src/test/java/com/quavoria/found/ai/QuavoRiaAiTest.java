/*
 * Drives QuavoRiaAiActivity against the stub server as a logged-in user on a 360x640dp screen. It
 * checks the layout through window coordinates, and that a blank question leaves the server's
 * aiMessages table empty. It checks that a real question is stored there and clears the input. It
 * checks that an answer delivered through CustomConversationEventHandler appears with the question
 * between the toolbar and the input row. Reading starts and logs in before each test and stops
 * after it.
 */
package com.quavoria.found.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.service.ws.CustomConversationEventHandler;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.leancloud.im.v2.messages.LCIMTextMessage;

/** A question to the AI assistant goes to its server and joins the conversation, shown above the input row; a blank one is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class QuavoRiaAiTest {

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
     * Returns the view's top and bottom in window coordinates: the y from getLocationInWindow,
     * then y plus height. A view at y 80 with height 48 gives {80, 128}.
     */
    private static int[] at(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return new int[] {xy[1], xy[1] + v.getHeight()};
    }

    @Test
    public void asksTheAssistant() {
        QuavoRiaAiActivity chat = Robolectric.buildActivity(QuavoRiaAiActivity.class,
                new Intent().putExtra("topicId", "s1")).setup().get();
        EditText question = chat.findViewById(R.id.edt_message);
        RecyclerView conversation = chat.findViewById(R.id.recyclerView);
        View input = chat.findViewById(R.id.bottom_txt_input), screen = chat.findViewById(android.R.id.content);

        // the title on top, the input row at the bottom of the screen, the conversation over the rest between them
        assertTrue(Reading.shown(input) && Reading.shown(question) && Reading.shown(conversation));
        // The bottom of the input row is the bottom of the content view.
        assertEquals(at(screen)[1], at(input)[1]);
        // The conversation starts right under the toolbar and ends exactly at the top of the input
        // row, so the three neither overlap nor leave a gap.
        assertEquals(at(screen)[0] + chat.findViewById(R.id.main_toolbar).getHeight(), at(conversation)[0]);
        assertEquals(at(input)[0], at(conversation)[1]);

        // Two spaces count as blank: the tap must add no row to aiMessages.
        question.setText("  ");
        Reading.tap(chat.findViewById(R.id.btn_send));
        Reading.idleUntil(() -> true);
        assertEquals(0, StubServer.get().store().table("aiMessages").size());

        question.setText("合同解除要通知对方吗");
        Reading.tap(chat.findViewById(R.id.btn_send));
        Reading.idleUntil(() -> conversation.getAdapter().getItemCount() > 0);
        assertEquals("合同解除要通知对方吗", StubServer.get().store().table("aiMessages").get(0).get("content").getAsString());
        // After a question is sent, the input box is emptied.
        assertEquals("", question.getText().toString());

        // the answer comes in through the IM handler; both show in the list, above the input row
        LCIMTextMessage answer = new LCIMTextMessage();
        // A type 5 event for subject s1, the topicId the screen was opened with, carrying a type 3
        // message that holds the answer text.
        answer.setText("{\"type\":5,\"publishDate\":\"2024-06-01 10:00:00\",\"payload\":{\"messageInfo\":"
                + "{\"id\":\"a1\",\"subjectId\":\"s1\",\"type\":3,\"simpleMessage\":{\"content\":\"解除合同应当通知对方\"}}}}");
        new CustomConversationEventHandler().onMessage(answer, null, null);
        Reading.idleUntil(() -> Reading.shown(conversation, "解除合同应当通知对方") != null);
        for (String text : new String[] {"合同解除要通知对方吗", "解除合同应当通知对方"}) {
            View shown = Reading.shown(conversation, text);
            // Each text must lie within the conversation's top and the input row's top, so neither
            // is hidden behind the input row.
            assertTrue(text, shown != null && at(shown)[0] >= at(conversation)[0] && at(shown)[1] <= at(input)[0]);
        }
    }
}
