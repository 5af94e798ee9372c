package com.quavoria.user.refactor;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import college.CollegeBackend;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J22: the coupon list, each card opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCouponIsListedAndOpensItsDetail() throws Exception {
        CollegeBackend.start();
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("满50减20", ((TextView) card.findViewById(R.id.couponTitle)).getText().toString());
        // the action bar heads the list, the card under it, 历史优惠券 below the list on the screen
        View bar = activity.findViewById(R.id.layout_actionbar_no_shadow), history = activity.findViewById(R.id.historyCoupon);
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        assertTrue("bar " + Reading.top(bar) + ", card " + Reading.top(card) + ", history " + Reading.top(history),
                Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(card)
                && Reading.top(card) + card.getHeight() <= Reading.top(history) && Reading.top(history) + history.getHeight() <= history.getRootView().getHeight());

        Reading.tap(card);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cp1", detail.getStringExtra("couponId"));
    }
}
