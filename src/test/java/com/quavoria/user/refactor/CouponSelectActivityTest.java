/*
 * Checks that choosing no coupon in the picker reaches the course payment. The test opens the
 * payment screen with the extras a buy button would pass and waits for a coupon deduction to show.
 * It starts the coupon picker from the payment with request code 1000 and builds the picker from
 * the intent that was started. Tapping the no-coupon option finishes the picker, and its result is
 * handed back to the payment, which must then show coupons as available and the full price. The
 * stub is stopped after the test.
 */
package com.quavoria.user.refactor;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import college.CollegeBackend;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.user.account.Payment4CourseActivity;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The coupon picker of a course's payment: what is chosen there goes back to the payment. */
@RunWith(RobolectricTestRunner.class)
public class CouponSelectActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void noCouponChosenInThePickerReachesThePayment() throws Exception {
        CollegeBackend.start();
        // what the video course's buy button hands over (c100 costs 99.00 coins)
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), Payment4CourseActivity.class)
                .putExtra("courseName", "合同审查实务（视频）").putExtra("salePrice", 9900)
                .putExtra("courseId", "c100").putExtra("courseImg", "").putExtra("courseType", 3);
        Payment4CourseActivity payment = Robolectric.buildActivity(Payment4CourseActivity.class, buy).setup().get();
        // The payment loads and applies a coupon on its own; -10.00 shows that it has been
        // applied.
        waitFor(() -> payment.binding.couponState.getText().toString().equals("-10.00"));

        // Passes the course, the record id of the coupon now applied and the request code to use.
        CouponSelectActivity.Companion.start(payment, "c100", payment.getCoupon().getRecordId(), 1000);
        ShadowActivity.IntentForResult opened = shadowOf(payment).getNextStartedActivityForResult();
        // Android hands a result back only to a request code of 0 or more (startActivity's is -1)
        assertEquals(1000, opened.requestCode);
        CouponSelectActivity picker = Robolectric.buildActivity(CouponSelectActivity.class, opened.intent).setup().get();
        Reading.tap(picker.findViewById(R.id.nonUseCoupon));
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the payment, as the framework would on
        // return.
        shadowOf(payment).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("有可用", payment.binding.couponState.getText().toString());
        String toPay = payment.binding.rechargePrice.getText().toString();
        // With no coupon the price is back to the full 9900, shown as 99.00.
        assertTrue(toPay, toPay.startsWith("实付：99.00"));
    }
}
