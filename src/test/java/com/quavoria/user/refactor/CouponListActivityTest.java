package com.quavoria.user.refactor;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import college.CollegeBackend;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22: the coupon list, each card opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aCouponIsListedAndOpensItsDetail() throws Exception {
        CollegeBackend.start();
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("满50减20", ((TextView) card.findViewById(R.id.couponTitle)).getText().toString());

        card.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cp1", detail.getStringExtra("couponId"));
    }
}
