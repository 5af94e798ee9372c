/*
 * Walks one asker through AskQuestionActivity with the CREATOR sample logged in: question text,
 * area, a custom bounty of 50, the agreement box, then payment through the WeChatPay test hooks.
 * After the pay tap, the store must hold an unpublished advice order and an unpaid pay order
 * naming it. A cancelled answer keeps the screen, and a success answer after StubServer.setPaid
 * opens the order's detail. MyAdviceOrderActivity then lists the question and opens it from its
 * row; the class-level screen size governs the position checks.
 */
package com.quavoria.opportunity.lawyer.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.pelrivel.readlaw.wxapi.WeChatPay;
import com.quavoria.core.UserSessionCache;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.user.MyAdviceOrderActivity;
import com.quavoria.victory.Reading;
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A question asked with a bounty of one's own is recorded, and stays unpublished while its payment is unpaid;
 * once WeChat reports it paid, its detail opens; it is listed among the asker's questions, and opens from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AskQuestionTest {

    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aQuestionWithACustomBountyIsSavedStaysUnpublishedWhileUnpaidOpensOncePaidAndIsListed() {
        AskQuestionActivity ask = Robolectric.buildActivity(AskQuestionActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.edt_input_question)).setText("租房押金不退怎么办？请问应当如何维权");
        View bar = ask.findViewById(R.id.main_toolbar), submit = ask.findViewById(R.id.btn_pay);
        // The pay button is awaited before positions are compared, so the form has been laid out.
        Reading.idleUntil(() -> Reading.shown(submit));
        // the 请教问题 bar heads the form and the question comes under it; the rewards share a row; 支付 after the agreement's box
        assertTrue(Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(ask.findViewById(R.id.edt_input_question))
                && Reading.top(ask.findViewById(R.id.txt_ten)) == Reading.top(ask.findViewById(R.id.txtCustom))
                && Reading.top(ask.findViewById(R.id.checkbox)) < Reading.top(submit));
        // The tap on txt_city waits until provinces are cached in UserSessionCache.
        Reading.idleUntil(() -> UserSessionCache.INSTANCE.getProvinces() != null);
        Reading.tap(ask.findViewById(R.id.txt_city)); // the area picker: confirm its first city
        OrdersTestSupport.confirmPicker();

        TextView custom = ask.findViewById(R.id.txtCustom);
        // The color before choosing. A different color after 确定 shows that txtCustom became the
        // chosen bounty.
        int unchosen = custom.getCurrentTextColor();
        Reading.tap(custom); // the bounty dialog
        // The dialog's view exists only after its fragment is attached, so both the fragment and
        // its view are awaited.
        Reading.idleUntil(() -> ask.getSupportFragmentManager().findFragmentByTag("custom") != null
                && ((DialogFragment) ask.getSupportFragmentManager().findFragmentByTag("custom")).getView() != null);
        View price = ask.getSupportFragmentManager().findFragmentByTag("custom").requireView();
        EditText bounty = price.findViewById(R.id.inputPrice);
        View confirm = price.findViewById(R.id.btnConfirm);
        // Waits until no layout pass is pending, so the positions compared next are final.
        Reading.idleUntil(() -> !price.isLayoutRequested());
        // the bounty field first, named by its hint, 确定 after it
        assertTrue("field " + Reading.top(bounty) + ", confirm " + Reading.top(confirm), "请输入赏金".equals(String.valueOf(bounty.getHint()))
                && Reading.shown(bounty) && Reading.top(bounty) + bounty.getHeight() <= Reading.top(confirm));
        // The bounty 50 later reads back as the order's price, 50.0.
        bounty.setText("50");
        Reading.tap(confirm);
        assertTrue("the chosen bounty looks as before", custom.getCurrentTextColor() != unchosen);

        ((CheckBox) ask.findViewById(R.id.checkbox)).setChecked(true);
        // The hooks are set up before the tap that starts payment and are answered below.
        WeChatPay.watch();
        Reading.tap(ask.findViewById(R.id.btn_pay));
        // A payOrders row appears once the pay tap has stored both the question and its payment.
        Reading.idleUntil(() -> !StubServer.get().store().table("payOrders").isEmpty());

        JsonObject question = StubServer.get().store().find("adviceOrders", ask.getOrderId());
        assertEquals(50.0, question.get("price").getAsDouble(), 0);
        assertEquals(0, question.get("orderStatus").getAsInt()); // not published before it is paid
        JsonObject pay = StubServer.get().store().table("payOrders").get(0);
        // The pay order targets the question's outTradeNo and starts with payResult 0.
        assertEquals(question.get("outTradeNo").getAsString(), pay.get("target").getAsString());
        assertEquals(0, pay.get("payResult").getAsInt());
        assertFalse(ask.isFinishing());

        WeChatPay.answer(-2); // cancelled in WeChat: the screen stays, to pay again
        assertFalse(ask.isFinishing());
        assertTrue(ask.findViewById(R.id.btn_pay).isEnabled());
        // The pay order is marked paid in the store before answer(0) reports success.
        StubServer.get().setPaid(pay.get("orderId").getAsString()); // paid in WeChat
        WeChatPay.answer(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The detail opened is for the same order id as the question.
        Intent detail = shadowOf(ask).getNextStartedActivity();
        assertEquals(AdviceOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ask.getOrderId(), detail.getStringExtra("orderId"));
        assertTrue(ask.isFinishing());

        MyAdviceOrderActivity mine = Robolectric.buildActivity(MyAdviceOrderActivity.class).setup().get();
        RecyclerView asked = mine.findViewById(R.id.recycler_view);
        // Rows appear only after the list loads, so the wait ends once the first row is present.
        Reading.idleUntil(() -> asked.getChildCount() > 0);
        View row = asked.getChildAt(0);
        TextView content = row.findViewById(R.id.txt_content);
        assertEquals("租房押金不退怎么办？请问应当如何维权", content.getText().toString());
        // The row must lie fully inside the list, with its content visible and of non-zero height.
        assertTrue(content.isShown() && content.getHeight() > 0 && row.getBottom() <= asked.getHeight());
        // Clears earlier started intents, so the next one comes from the row click.
        shadowOf(mine).clearNextStartedActivities();
        row.performClick();
        assertEquals(ask.getOrderId(), shadowOf(mine).getNextStartedActivity().getStringExtra("orderId"));
    }
}
