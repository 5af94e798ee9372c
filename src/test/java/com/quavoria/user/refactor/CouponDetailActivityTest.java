package com.quavoria.user.refactor;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import college.CollegeBackend;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J22: a coupon is claimed from its detail until the claimer's limit, then no more. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theLastClaimUnderTheLimitClosesTheButton() throws Exception {
        StubServer server = CollegeBackend.start();
        // cp1 may be claimed twice; the reader has claimed it once
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class).putExtra("couponId", "cp1");
        CouponDetailActivity screen = Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
        TextView claim = screen.findViewById(R.id.getCoupon);
        waitFor(() -> "继续领取".contentEquals(claim.getText()));

        claim.performClick();
        waitFor(() -> claim.getVisibility() == View.INVISIBLE);
        assertEquals("达到领取上限", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().where("myCoupons", c -> "cp1".equals(c.get("couponId").getAsString())
                && CollegeBackend.READER.equals(c.get("_owner").getAsString())).size());
    }
}
