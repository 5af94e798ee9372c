package com.quavoria.found.ai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: a question to the AI assistant goes to its server and joins the conversation; a blank one is not sent. */
@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void asksTheAssistant() {
        QuavoRiaAiActivity chat = Robolectric.buildActivity(QuavoRiaAiActivity.class,
                new Intent().putExtra("topicId", "s1")).setup().get();
        EditText question = chat.findViewById(R.id.edt_message);
        RecyclerView conversation = chat.findViewById(R.id.recyclerView);

        question.setText("  ");
        chat.findViewById(R.id.btn_send).performClick();
        Reading.idleUntil(() -> true);
        assertEquals(0, StubServer.get().store().table("aiMessages").size());

        question.setText("合同解除要通知对方吗");
        chat.findViewById(R.id.btn_send).performClick();
        Reading.idleUntil(() -> conversation.getAdapter().getItemCount() > 0);
        assertEquals("合同解除要通知对方吗", StubServer.get().store().table("aiMessages").get(0).get("content").getAsString());
        assertEquals("", question.getText().toString());
    }
}
