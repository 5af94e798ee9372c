/*
 * Exercises the advice question flow on the sample question q1, using stub data that the order
 * test support starts and that tearDown stops. Tests log in as the lawyer, the creator or a new
 * user, then open q1's detail screen, whose helper waits for the question text. The main test
 * follows one answer through the answer screen, the store, the lawyer's answer list, the asker's
 * like and follow-up, and the rank lists. Its later steps rely on the earlier ones in the same
 * test. Other tests cover the uncertified path, a card message fed through the conversation event
 * handler into the assistant screen, and hidden accept buttons once an answer has been accepted.
 */
package com.quavoria.victory.knowledge.advice;

import static com.quavoria.victory.Reading.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.opportunity.advice.MainAdviceOrderActivity;
import com.quavoria.user.MyAdviceOrderActivity;
import com.quavoria.victory.Reading;
import com.quavoria.opportunity.lawyer.ask.AnswerQuestionActivity;
import com.quavoria.service.ws.CustomConversationEventHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.leancloud.im.v2.messages.LCIMTextMessage;


/** A certified lawyer answers the sample question q1 and finds it under "my answers"; the asker likes the answer once and sends a 追问 under it; the answer is on the rank lists; an uncertified user is sent to certification first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AnswerQuestionTest {

    @Before
    public void setUp() throws Exception {
        // Starts the stub server with the order sample data. tearDown stops it directly through
        // StubServer.
        OrdersTestSupport.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Opens q1's detail with the orderId extra and returns once the question text is non-empty,
     * meaning the order has loaded.
     */
    private static AdviceOrderDetailActivity openQ1() {
        AdviceOrderDetailActivity detail = Robolectric.buildActivity(AdviceOrderDetailActivity.class,
                new Intent().putExtra("orderId", "q1")).setup().get();
        Reading.idleUntil(() -> !((TextView) detail.findViewById(R.id.txt_content)).getText().toString().isEmpty());
        return detail;
    }

    @Test
    public void aCertifiedLawyerAnswersTheQuestion() {
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        AdviceOrderDetailActivity detail = openQ1();
        Reading.tap(detail.findViewById(R.id.btn_answer));
        // The detail starts the answer screen for a result. Its intent is taken from that queue,
        // not from the plain one.
        Intent toAnswer = shadowOf(detail).getNextStartedActivityForResult().intent;

        AnswerQuestionActivity answer = Robolectric.buildActivity(AnswerQuestionActivity.class, toAnswer).setup().get();
        View bar = answer.findViewById(R.id.main_toolbar), field = answer.findViewById(R.id.edt_answer), send = answer.findViewById(R.id.btn_answer);
        // Waiting until the send button shows means layout has run, so the positions below are
        // real.
        Reading.idleUntil(() -> shown(send));
        // the action bar heads the screen with no stray 全部, the answer box under it, 回答 after it
        assertTrue(Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(field)
                && Reading.top(field) + field.getHeight() <= Reading.top(send) && shown(answer.getWindow().getDecorView(), "全部") == null);
        ((TextView) answer.findViewById(R.id.edt_answer)).setText("可以先协商，协商不成向法院起诉要求返还押金。");
        Reading.tap(answer.findViewById(R.id.btn_answer));
        // Submitting finishes the answer screen, which is the signal that the request answered.
        Reading.idleUntil(answer::isFinishing);

        // The finished screen returns result code 1000 to its caller.
        assertEquals(1000, shadowOf(answer).getResultCode());
        // The answer record is read as the first row of the answers table. The object is kept,
        // because it is marked accepted later in this test.
        JsonObject applied = StubServer.get().store().table("adviceApplies").get(0);
        assertEquals("q1", applied.get("orderId").getAsString());
        // The order's status is checked as 4097 after the answer.
        assertEquals(4097, StubServer.get().store().find("adviceOrders", "q1").get("orderStatus").getAsInt());

        MyAdviceOrderActivity mine = Robolectric.buildActivity(MyAdviceOrderActivity.class).setup().get();
        ViewPager pages = mine.findViewById(R.id.vp_follow);
        assertNotNull(shown(mine.findViewById(R.id.tabLayout), "我的提问"));
        ((View) shown(mine.findViewById(R.id.tabLayout), "我的回答").getParent()).performClick(); // the tab holding the title
        // The 我的回答 tab is page index 1, and q1's title must show on it.
        Reading.idleUntil(() -> pages.getCurrentItem() == 1 && shown(pages, "租房押金不退怎么办？") != null);

        // the asker likes the answer, a second like is refused, and a 追问 shows under the answer at once
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);
        AdviceOrderDetailActivity asker = openQ1();
        View answers = asker.findViewById(R.id.recycler_view);
        // The 追问 button appears only once the answer rows have loaded.
        Reading.idleUntil(() -> shown(answers.findViewById(R.id.btn_supplement)));
        TextView like = answers.findViewById(R.id.btn_like_up);
        Reading.tap(like);
        Reading.idleUntil(() -> "1".contentEquals(like.getText()));
        Reading.tap(like);
        // The wait ends on the refusal toast, or on any change to the count, so a second like that
        // went through fails the next assertion instead of hanging the test.
        Reading.idleUntil(() -> "您已赞过该回答".equals(ShadowToast.getTextOfLatestToast()) || !"1".contentEquals(like.getText()));
        assertEquals("1", like.getText().toString());
        Reading.tap(answers.findViewById(R.id.btn_supplement));
        // Both the fragment and its view must exist, because the text is set into that view.
        Reading.idleUntil(() -> asker.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && ((DialogFragment) asker.getSupportFragmentManager().findFragmentByTag("dialog")).getView() != null);
        View reply = asker.getSupportFragmentManager().findFragmentByTag("dialog").requireView();
        ((TextView) reply.findViewById(R.id.editText_reply)).setText("押金条丢了还能要回押金吗？");
        Reading.tap(reply.findViewById(R.id.reply_submit));
        // The follow-up shows in the answer list without reopening the screen.
        Reading.idleUntil(() -> shown(answers, "押金条丢了还能要回押金吗？") != null);

        applied.addProperty("isAccept", true); // as the asker's acceptance records it
        AdviceOrderRankActivity ranks = Robolectric.buildActivity(AdviceOrderRankActivity.class).setup().get();
        TabLayout tabs = ranks.findViewById(R.id.tabLayout);
        View list = ranks.findViewById(R.id.recyclerView);
        // The first tab's title must be a number followed by 月回答榜, and the list must count one
        // answer.
        Reading.idleUntil(() -> shown(list, "已答题 1") != null && tabs.getTabAt(0).getText().toString().matches("\\d+月回答榜"));
        assertNotNull(shown(list, "李律师"));
        ((View) shown(tabs, "采纳榜").getParent()).performClick();
        // The 采纳榜 count of one depends on the acceptance set on the answer record above.
        Reading.idleUntil(() -> shown(list, "已采纳 1") != null);
    }

    @Test
    public void anUncertifiedUserIsAskedToCertifyInsteadOfAnswering() {
        // a new reader, not the question's asker, with no certification (certificationType -1)
        JsonObject reader = StubServer.get().store().add("users", JsonParser.parseString("{\"phone\": \"13900000031\", "
                + "\"password\": \"123456\", \"nickname\": \"新读者\", \"certificationType\": -1}").getAsJsonObject());
        // Gives the new user the same value in each of these id fields as in userId.
        for (String id : new String[]{"hanukkahUserId", "victoryUserId", "quavoriaUserId"}) reader.add(id, reader.get("userId"));
        OrdersTestSupport.login("13900000031");
        AdviceOrderDetailActivity detail = openQ1();
        // An uncertified user sees 认证后可回答 in place of the answer button's usual text.
        Reading.idleUntil(() -> "认证后可回答".contentEquals(((TextView) detail.findViewById(R.id.btn_answer)).getText())
                && Reading.shown(detail.findViewById(R.id.btn_answer)));
        // the toolbar heads the question, its text under it, the answer button below it at the foot of the screen
        View bar = detail.findViewById(R.id.layout_opportunity_toolbar), question = detail.findViewById(R.id.txt_content), answer = detail.findViewById(R.id.btn_answer);
        // Positions are read only once no layout is pending.
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        // The message prints the three tops, so a failure shows where each view landed.
        assertTrue("bar " + Reading.top(bar) + ", question " + Reading.top(question) + ", answer " + Reading.top(answer),
                Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(question)
                && Reading.top(question) + question.getHeight() <= Reading.top(answer) && Reading.top(answer) + answer.getHeight() <= answer.getRootView().getHeight());
        Reading.tap(answer);

        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog(); // lawyer or other identity
        // Tapping shows an identity choice whose first item is 律师.
        assertEquals("律师", choice.getListView().getAdapter().getItem(0));
        // The answer screen was not started.
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
    }

    @Test
    public void theAdviceAssistantOpensMyQuestionsAndItsSettings() {
        // an order card in the assistant's conversation shows its title and opens its question
        LCIMTextMessage card = new LCIMTextMessage();
        // Single quotes are swapped for double quotes to make valid JSON. The card's subjectId
        // matches the topicId the assistant screen is opened with below.
        card.setText(("{'type':5,'publishDate':'2024-06-01 10:00:00','payload':{'messageInfo':{'id':'m1','subjectId':'advice-new','type':5,"
                + "'cooperationOrderMessage':{'title':'新的咨询','content':'租房押金','orderId':'q1'}}}}").replace('\'', '"'));
        // The handler takes the card with null for its other two arguments. The assistant screen
        // then lists the card.
        new CustomConversationEventHandler().onMessage(card, null, null);
        MainAdviceOrderActivity assistant = Robolectric.buildActivity(MainAdviceOrderActivity.class,
                new Intent().putExtra("topicId", "advice-new")).setup().get();
        View rows = assistant.findViewById(R.id.recyclerView);
        Reading.idleUntil(() -> shown(rows, "新的咨询") != null);
        Reading.tap(shown(rows, "新的咨询"));
        // The card carries q1's orderId into the question screen.
        assertEquals("q1", shadowOf(assistant).getNextStartedActivity().getStringExtra("orderId"));
        Reading.tap(assistant.findViewById(R.id.ly_order));
        assertEquals(MyAdviceOrderActivity.class.getName(), shadowOf(assistant).getNextStartedActivity().getComponent().getClassName());
        Reading.tap(assistant.findViewById(R.id.ly_setting));
        // The default 0 makes a missing extra fail, where the expected value is 3.
        assertEquals(3, shadowOf(assistant).getNextStartedActivity().getIntExtra("setting", 0));
    }

    @Test
    public void noAnswerOffersAcceptingOnceALaterOneIsAccepted() {
        // q1's asker accepted the second of its two answers
        StubServer.get().store().add("adviceApplies", JsonParser.parseString("{\"orderId\": \"q1\", \"_owner\": \"10002\", \"userId\": \"10002\", "
                + "\"answer\": \"先与房东协商。\", \"isAccept\": false, \"createDate\": 1717300000000}").getAsJsonObject());
        StubServer.get().store().add("adviceApplies", JsonParser.parseString("{\"orderId\": \"q1\", \"_owner\": \"10003\", \"userId\": \"10003\", "
                + "\"answer\": \"向法院起诉。\", \"isAccept\": true, \"createDate\": 1717400000000}").getAsJsonObject());
        // Sets q1's status to 12288 alongside the two answers, the later of which is accepted.
        StubServer.get().store().find("adviceOrders", "q1").addProperty("orderStatus", 12288);
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);
        AdviceOrderDetailActivity asker = openQ1();
        ViewGroup answers = asker.findViewById(R.id.recycler_view);
        // Waits for both answers, so every answer row is present when the loop runs.
        Reading.idleUntil(() -> shown(answers, "先与房东协商。") != null && shown(answers, "向法院起诉。") != null);
        for (int i = 0; i < answers.getChildCount(); i++) {
            // No row, including the answer that wasn't accepted, offers the accept button.
            assertFalse(shown(answers.getChildAt(i).findViewById(R.id.btn_isaccept)));
        }
    }
}
