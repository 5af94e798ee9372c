package com.quavoria.victory.knowledge.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.victory.Reading;
import com.quavoria.opportunity.lawyer.ask.AnswerQuestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J30: a certified lawyer answers the sample question q1; an uncertified user is sent to certification first. */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionTest {

    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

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
        detail.findViewById(R.id.btn_answer).performClick();
        Intent toAnswer = shadowOf(detail).getNextStartedActivityForResult().intent;

        AnswerQuestionActivity answer = Robolectric.buildActivity(AnswerQuestionActivity.class, toAnswer).setup().get();
        ((TextView) answer.findViewById(R.id.edt_answer)).setText("可以先协商，协商不成向法院起诉要求返还押金。");
        answer.findViewById(R.id.btn_answer).performClick();
        Reading.idleUntil(answer::isFinishing);

        assertEquals(1000, shadowOf(answer).getResultCode());
        JsonObject applied = StubServer.get().store().table("adviceApplies").get(0);
        assertEquals("q1", applied.get("orderId").getAsString());
        assertEquals(4097, StubServer.get().store().find("adviceOrders", "q1").get("orderStatus").getAsInt());
    }

    @Test
    public void anUncertifiedUserIsAskedToCertifyInsteadOfAnswering() {
        OrdersTestSupport.login(OrdersTestSupport.CREATOR); // certificationType -1
        AdviceOrderDetailActivity detail = openQ1();
        Reading.idleUntil(() -> "认证后可回答".contentEquals(((TextView) detail.findViewById(R.id.btn_answer)).getText()));
        detail.findViewById(R.id.btn_answer).performClick();

        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog(); // lawyer or other identity
        assertEquals("律师", choice.getListView().getAdapter().getItem(0));
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
    }
}
