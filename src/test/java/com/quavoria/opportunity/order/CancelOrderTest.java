/*
 * Checks that withdrawing order e1 depends on its status in StubServer; the test edits that record
 * in the store between two submits on one cancel-reason screen. With the status at 12288, the
 * submit must fail and leave the status unchanged. After the status is set to 4096, a resubmit
 * must close the screen, set the status to 16384 and store the reason.
 */
package com.quavoria.opportunity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The creator withdraws an order with a reason; the server refuses it once the order is done. */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderTest {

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
    @Config(qualifiers = "w360dp-h640dp")
    public void aDoneOrderCannotBeWithdrawnAnOpenOneCan() {
        // The assertions read this same object after each submit, relying on the server to write
        // its changes into this record.
        JsonObject order = StubServer.get().store().find("enquiryOrders", "e1");
        order.addProperty("orderStatus", 12288);
        // orderType 1 goes with orderId e1, the record in enquiryOrders.
        CancelOrderReasonActivity cancel = Robolectric.buildActivity(CancelOrderReasonActivity.class,
                new Intent().putExtra("orderId", "e1").putExtra("orderType", 1)).setup().get();
        ((RadioButton) cancel.findViewById(R.id.radio_1)).setChecked(true);
        View bar = cancel.findViewById(R.id.main_toolbar), reasons = cancel.findViewById(R.id.radiogroup), own = cancel.findViewById(R.id.edt_reason);
        // The layout is measured only once the box for one's own words is shown.
        Reading.idleUntil(() -> Reading.shown(own));
        // the action bar, the reasons, the box for one's own words, then 提交
        assertTrue(Reading.top(bar) + bar.getHeight() <= Reading.top(reasons) && Reading.top(reasons) + reasons.getHeight() <= Reading.top(own)
                && Reading.top(own) + own.getHeight() <= Reading.top(cancel.findViewById(R.id.btn_submit)));
        Reading.tap(cancel.findViewById(R.id.btn_submit));
        // The submit button enabled again marks that the refused request has returned, so the
        // failure toast is already out.
        Reading.idleUntil(() -> cancel.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("撤单失败", ShadowToast.getTextOfLatestToast());
        assertEquals(12288, order.get("orderStatus").getAsInt());

        // Only the status changes between the two submits; the ticked reason and the screen stay
        // the same.
        order.addProperty("orderStatus", 4096);
        cancel.findViewById(R.id.btn_submit).performClick();
        Reading.idleUntil(cancel::isFinishing);
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(16384, order.get("orderStatus").getAsInt());
        // The stored cancelReason must contain 当事人不需要了, the reason carried by the ticked radio_1.
        assertTrue(order.get("cancelReason").getAsString().contains("当事人不需要了"));
    }
}
