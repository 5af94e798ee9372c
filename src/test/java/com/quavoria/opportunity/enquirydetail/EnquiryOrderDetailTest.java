/*
 * Checks that when an enquiry order's creator opens its detail, with the order passed in the
 * intent as JSON, tapping the phone icon dials the taker. setUp starts StubServer and logs in as
 * the CREATOR sample, and Reading.stop() runs after each test.
 */
package com.quavoria.opportunity.enquirydetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.pelrivel.readlaw.R;
import com.quavoria.data.UserIdentityType;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The creator of an enquiry order taken by a lawyer sees the taker on the order's detail and calls them. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryOrderDetailTest {

    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    @Test
    public void theCreatorsPhoneIconCallsTheTaker() {
        // The test expects a direct ACTION_CALL, an action Android guards with CALL_PHONE, so that
        // permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The expected number is takerUser.phoneNumber, not a field of enquiryOrderInfo.
        String detail = "{\"enquiryOrderInfo\":{\"orderId\":\"e1\",\"creatorId\":\"10001\",\"takerId\":\"10002\",\"orderStatus\":8192,"
                + "\"enquiryType\":\"调档\",\"createDate\":1717200000000},"
                + "\"takerUser\":{\"hanukkahId\":\"10002\",\"name\":\"李律师\",\"city\":\"北京\",\"phoneNumber\":\"13800000002\"}}";
        EnquiryOrderDetailActivity order = Robolectric.buildActivity(EnquiryOrderDetailActivity.class,
                new Intent().putExtra("orderInfo", detail).putExtra("identity", UserIdentityType.CREATOR_ORDER)).setup().get();
        order.findViewById(R.id.img_phone).performClick();

        // Robolectric records the started intent instead of launching it; if nothing was started,
        // this is null.
        Intent call = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }
}
