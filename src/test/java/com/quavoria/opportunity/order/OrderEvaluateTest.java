/*
 * Checks that backing out of the rating screen leaves the taker's detail screen open. The taker
 * page is built for order o1 with order and applicant JSON extras, and its btn_apply must start
 * OrderEvaluateActivity. That activity is then sent back and taken through pause, stop and
 * destroy, after which the taker page must not be finishing.
 */
package com.quavoria.opportunity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.opportunity.lawyer.otherorder.OtherOrderApplicantDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The creator of a done order opens the rating from the taker's page and leaves it unsent with back. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateTest {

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
    public void backFromTheRatingReturnsToTheTakersPage() {
        // The orderInfo status 12288 gives the taker page a done order, and the applicant JSON
        // names the taker by hanukkahId.
        OtherOrderApplicantDetailActivity taker = Robolectric.buildActivity(OtherOrderApplicantDetailActivity.class,
                new Intent().putExtra("orderId", "o1").putExtra("orderInfo", "{\"orderId\":\"o1\",\"orderStatus\":12288}")
                        .putExtra("applicantInfo", "{\"hanukkahId\":\"10002\",\"name\":\"李律师\"}")).setup().get();
        taker.findViewById(R.id.btn_apply).performClick();
        Intent opened = shadowOf(taker).getNextStartedActivity();
        assertEquals(OrderEvaluateActivity.class.getName(), opened.getComponent().getClassName());

        // The rating activity is kept as a controller so its lifecycle can be driven after back.
        ActivityController<OrderEvaluateActivity> rating = Robolectric.buildActivity(OrderEvaluateActivity.class, opened).setup();
        rating.get().onBackPressed();
        // Pause, stop and destroy run after back, so any work the rating does on leaving is over
        // before the taker page is checked.
        rating.pause().stop().destroy();
        assertFalse(taker.isFinishing());
    }
}
