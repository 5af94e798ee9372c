/*
 * Walks through buying a judgement's case code against the stub server, from the code list screen
 * to the payment screen and back. `buyButton` forces a layout pass each time so the first row is
 * bound, and it is called again after every resume so it reads the rebound row. The test keeps the
 * activity controller so it can pause and resume the list, which is how the list is refreshed from
 * the server. Pressing pay first fails without the terms accepted, then creates one unpaid order.
 * The row unlocks only after the stub server marks that order paid.
 */
package com.quavoria.hanukkah.judgement.detail;

import static com.quavoria.hanukkah.LegalTesting.begin;
import static com.quavoria.hanukkah.LegalTesting.login;
import static com.quavoria.hanukkah.LegalTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.hanukkah.pay.PayForCodeActivity;
import com.quavoria.victory.Reading;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A judgement's case codes are listed; buying one needs the platform terms accepted, makes a pre-order
 * that stays unpaid, and the code unlocks only once the billing service marks the order paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CaseCodePurchaseTest {

    @Before
    public void startServer() throws Exception {
        begin();
    }

    @After
    public void stopServer() {
        // Clears the cached login so the next test does not start logged in.
        UserSessionCache.INSTANCE.loginUserInfo(null);
        StubServer.stop();
    }

    /**
     * Finds the buy button on the first code row, after the layout pass below has bound that row.
     */
    private static Button buyButton(TTongCodeActivity codes) {
        RecyclerView list = codes.findViewById(R.id.recycler_view);
        // Robolectric draws no frames, so without this manual measure and layout
        // `findViewHolderForAdapterPosition(0)` would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_buy_code);
    }

    @Test
    public void aCodeBoughtStaysLockedUntilItsOrderIsPaid() throws Exception {
        // Buying needs a logged-in user.
        login("13800000001");
        // The controller is kept so the list can later be paused and resumed to reload from the
        // server.
        ActivityController<TTongCodeActivity> controller = Robolectric.buildActivity(TTongCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TTongCodeActivity.class).putExtra("judgementId", "j1")).setup();
        TTongCodeActivity codes = controller.get();
        settle();
        assertEquals("去购买解锁", buyButton(codes).getText().toString());
        buyButton(codes).performClick();
        Intent buy = shadowOf(codes).getNextStartedActivity();
        // The buy click passes the chosen code's id, t1, to the payment screen.
        assertEquals("t1", buy.getStringExtra("tiantongCodeId"));

        PayForCodeActivity pay = Robolectric.buildActivity(PayForCodeActivity.class, buy).setup().get();
        settle();
        // the code has no free payment: only the paid option is offered
        assertFalse(Reading.shown(pay.findViewById(R.id.radio_free_pay)));
        ((RadioButton) pay.findViewById(R.id.radio_pay)).setChecked(true);
        Button payButton = pay.findViewById(R.id.btn_pay);
        // Checks the vertical order on screen: the code's title first, then the terms checkbox,
        // then the pay button.
        assertTrue(Reading.top(pay.findViewById(R.id.txt_title)) < Reading.top(pay.findViewById(R.id.checkbox_read))
                && Reading.top(pay.findViewById(R.id.checkbox_read)) < Reading.top(payButton)); // the code, the terms, then 支付
        payButton.performClick();
        // Without the terms accepted the pay press is refused with a toast.
        assertEquals("请选中平台协议", ShadowToast.getTextOfLatestToast());
        // The refused press must not create an order.
        assertEquals(0, StubServer.get().store().table("payOrders").size());

        ((CheckBox) pay.findViewById(R.id.checkbox_read)).setChecked(true);
        payButton.performClick();
        settle();
        // After a successful press the button stays disabled, so a second press cannot place
        // another order.
        assertFalse(payButton.isEnabled());
        List<JsonObject> orders = StubServer.get().store().table("payOrders");
        // Exactly one pre-order exists, and it is still unpaid.
        assertEquals(1, orders.size());
        // Pausing and resuming reloads the list; the code stays locked because its order is
        // unpaid.
        controller.pause().resume();
        settle();
        assertEquals("去购买解锁", buyButton(codes).getText().toString());

        // Marks the order paid on the stub server, the step that stands for the billing service
        // confirming payment.
        StubServer.get().setPaid(orders.get(0).get("orderId").getAsString());
        controller.pause().resume();
        settle();
        // After the next reload, the paid order turns the row into the unlocked state.
        assertEquals("已解锁，去查看", buyButton(codes).getText().toString());
    }
}
