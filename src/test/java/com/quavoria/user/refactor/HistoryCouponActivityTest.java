/*
 * Checks that the coupon list's history link lists only the reader's expired coupons. The test
 * starts the college stub, opens the coupon list, clicks its history link and checks which screen
 * was started. It builds the history screen from that intent and collects the coupon titles of its
 * laid-out rows, expecting only the expired coupon's title. The stub is stopped after the test.
 */
package com.quavoria.user.refactor;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import college.CollegeBackend;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupon list's history link lists the reader's expired coupons, not the usable ones. */
@RunWith(RobolectricTestRunner.class)
public class HistoryCouponActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void historyListsOnlyTheReadersSpentCoupons() throws Exception {
        CollegeBackend.start();
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // performClick is called directly, without waiting for the list to load.
        coupons.findViewById(R.id.historyCoupon).performClick();
        Intent intent = shadowOf(coupons).getNextStartedActivity();
        assertEquals(HistoryCouponActivity.class.getName(), intent.getComponent().getClassName());

        HistoryCouponActivity history = Robolectric.buildActivity(HistoryCouponActivity.class, intent).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // the reader holds cp2 (usable) and an expired claim of cp1
        waitFor(() -> list.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, and a child without a coupon title is skipped by the
        // null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.couponTitle);
            if (title != null) titles.add(title.getText().toString());
        }
        // A single title: the usable cp2 must not appear in the history.
        assertEquals(List.of("满50减20"), titles);
    }
}
