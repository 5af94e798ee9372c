/*
 * Opens the group-buying invitation popup through PopWindowUtils on a plain activity and reads its
 * views. Each group is made to have started some hours ago and to last 24 hours, so the popup's
 * countdown shows the time left. Confirming starts the payment screen with the group's order id
 * and the activity-price flag in its marketing JSON. A group older than its lifetime shows an
 * empty time.
 */
package com.quavoria.util;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.quavoria.network.data.GroupBuyResponse;
import com.quavoria.network.data.SecKillCourseInfo;
import com.quavoria.user.account.Payment4CourseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group purchase: the invitation counts down what is left of the group's day and joins it at the group price. */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseCountdownTest {

    /**
     * expireTime is 24 hours in seconds, and the create time is now minus startedHoursAgo, as
     * yyyy-MM-dd HH:mm:ss: group(1) has about 23 hours left, group(25) ended an hour ago.
     */
    private static GroupBuyResponse group(int startedHoursAgo) {
        GroupBuyResponse g = new GroupBuyResponse();
        g.setGroupOrderId("g1");
        g.setCourseId("c100");
        g.setCourseName("合同审查实务（视频）");
        g.setCourseType(3);
        g.setNormalPrice(9900);
        g.setActivityPrice(5900);
        g.setSubMembers(2);
        g.setExpireTime(24 * 3600L);
        g.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - startedHoursAgo * 3600_000L)));
        return g;
    }

    private static View invite(Activity activity, GroupBuyResponse group, SecKillCourseInfo course) {
        PopWindowUtils.INSTANCE.groupBuyingInvitation(activity, activity.getWindow().getDecorView(), group, course);
        // The call returns no popup, so its content view is read from the latest popup window the
        // application shadow recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void anOpenGroupCountsDownAndJoinsAtTheGroupPrice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SecKillCourseInfo course = new SecKillCourseInfo();
        course.setActivityType(2);
        course.setActivityPrice(5900);
        View pop = invite(activity, group(1), course);
        TextView endDate = pop.findViewById(R.id.endDate);

        // The countdown fills the text only on a tick, so wait until it is non-empty.
        waitFor(() -> endDate.getText().length() > 0);
        // Started 1 hour ago with 24 hours to live: 23 hours less the seconds already gone, so the
        // hours shown are 22.
        assertTrue(endDate.getText().toString(), endDate.getText().toString().contains("22时"));

        pop.findViewById(R.id.confirm).performClick();
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(Payment4CourseActivity.class.getName(), payment.getComponent().getClassName());
        String marketing = payment.getStringExtra("marketingJson");
        // The JSON carries order id g1 from group() and asks payment to charge the activity price.
        assertTrue(marketing, marketing.contains("\"groupOrderId\":\"g1\"") && marketing.contains("\"useActivityPrice\":true"));
    }

    @Test
    public void anEndedGroupShowsNoTime() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView endDate = invite(activity, group(25), null).findViewById(R.id.endDate);

        // Over a second of real time passes so a tick would be due; after the looper runs it the
        // text must still be empty.
        Thread.sleep(1200);
        shadowOf(activity.getMainLooper()).idle();

        assertEquals("", endDate.getText().toString());
    }
}
