/*
 * These Robolectric tests cover buying a course with coins from a stub college backend seeded with
 * a reader. open builds the payment screen from the extras the course's buy button would pass,
 * optionally with a marketing JSON for a group purchase. tapPay waits out the pay button's tap
 * throttle before tapping. The tests check the coupon deduction and the coins left on the server,
 * the payment form the server attaches to course c100, the low-balance refusal, and the group
 * purchase result screen. Asynchronous results are awaited with waitFor or Reading.idleUntil
 * before asserting.
 */
package com.quavoria.user.account;

import static college.CollegeBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import college.CollegeBackend;
import college.grouppurchase.GroupPurchasePayResultActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A course bought with coins, the best usable coupon taken off; the server decides what is spent. */
@RunWith(RobolectricTestRunner.class)
public class Payment4CourseActivityTest {
    /**
     * This is set per test by CollegeBackend.start and used for store reads, while stopping goes
     * through StubServer's static stop.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = CollegeBackend.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private JsonObject reader() {
        // The reader's user record is looked up on each call, so balance checks read whatever the
        // store holds at that moment.
        return server.store().find("users", CollegeBackend.READER);
    }

    private Payment4CourseActivity open() {
        // Passing no marketing JSON makes this a plain purchase at the sale price.
        return open(null);
    }

    private Payment4CourseActivity open(String marketingJson) {
        // what the video course's buy button hands over (c100 costs 99.00 coins)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Payment4CourseActivity.class)
                .putExtra("courseName", "合同审查实务（视频）").putExtra("salePrice", 9900)
                .putExtra("courseId", "c100").putExtra("courseImg", "").putExtra("courseType", 3)
                .putExtra("marketingJson", marketingJson);
        return Robolectric.buildActivity(Payment4CourseActivity.class, intent).setup().get();
    }

    /** Taps the pay button with a finger (its listener lets one tap through every 1.5 s, across all screens). */
    private static void tapPay(Payment4CourseActivity activity) throws InterruptedException {
        // Sleeping 1.6 s, just over the 1.5 s window, ensures the tap counts even right after a
        // tap in this or an earlier test.
        Thread.sleep(1600);
        Reading.tap(activity.binding.confirmPay);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theUsableCouponIsTakenOffAndOnlyTheRestIsSpent() throws Exception {
        Payment4CourseActivity activity = open();
        // the reader holds cp2 (10.00 off, this course) and an expired cp1: only cp2 counts
        waitFor(() -> activity.binding.couponState.getText().toString().equals("-10.00"));
        // the reader belongs to no society: there is no free option to choose
        assertFalse(Reading.shown(activity.binding.byFree));
        String toPay = activity.binding.rechargePrice.getText().toString();
        // The expected 89.00 is 99.00 less the 10.00 coupon.
        assertTrue(toPay, toPay.startsWith("实付：89.00"));
        // the action bar heads the screen, the course and its coupon row under it, 确认支付 below them on the screen
        View bar = activity.binding.layoutActionbar4course.getRoot(), name = activity.binding.courseName, coupon = activity.binding.lyCoupon, pay = activity.binding.confirmPay;
        // The layout is left to settle before any positions are compared.
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        assertTrue("bar " + Reading.top(bar) + ", course " + Reading.top(name) + ", coupon " + Reading.top(coupon) + ", pay " + Reading.top(pay),
                Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(name) && Reading.top(name) < Reading.top(coupon)
                && Reading.top(coupon) + coupon.getHeight() <= Reading.top(pay) && Reading.top(pay) + pay.getHeight() <= pay.getRootView().getHeight());

        tapPay(activity);
        // Paying first asks for confirmation, and the positive button of the latest alert confirms
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        assertTrue(server.store().has("paid", CollegeBackend.READER, "c100"));
        // The server took 9900 - 1000 = 8900 from the reader's 20000, leaving 11100, so only the
        // amount after the coupon is spent.
        assertEquals(20000 - (9900 - 1000), reader().get("coins").getAsInt());
        assertEquals(Pay4CourseResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The consumption record shows the coins paid
        RecordsOfConsumptionActivity records = Robolectric.buildActivity(RecordsOfConsumptionActivity.class).setup().get();
        // The records screen fills its rows later, so the test waits until a price view exists.
        Reading.idleUntil(() -> records.findViewById(R.id.paymentPrice) != null);
        String paid = ((TextView) records.findViewById(R.id.paymentPrice)).getText().toString();
        assertTrue(paid, paid.startsWith("实付：89.00"));
    }

    /** The course asks the buyer for a form of the given components before paying. */
    private void form(String components) {
        // The components JSON array is spliced into this text as is, so callers must pass valid
        // JSON.
        server.store().add("paymentForms", JsonParser.parseString("{\"courseId\":\"c100\",\"formId\":\"f1\",\"title\":\"学员信息\","
                + "\"guideLanguage\":\"请如实填写\",\"formComponentList\":" + components + "}").getAsJsonObject());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aSelectWithNoTipShowsAWordedPlaceholder() throws Exception {
        // The field is a required select with two options and no tip field.
        form("[{\"inputType\":\"select\",\"inputName\":\"身份\",\"required\":true,\"options\":[\"律师\",\"法务\"]}]");
        Payment4CourseActivity activity = open();
        // The form is built after the screen loads it from the server, so the spinner has to be
        // awaited.
        waitFor(() -> activity.binding.formComponentLayout.findViewById(R.id.spinnerBlock) != null);
        Spinner spinner = activity.binding.formComponentLayout.findViewById(R.id.spinnerBlock);
        Reading.idleUntil(() -> spinner.getSelectedView() != null && !spinner.getRootView().isLayoutRequested());
        // With no tip, the shown item is this placeholder text rather than the first option.
        assertEquals("请点击选择", ((TextView) spinner.getSelectedView()).getText().toString());
        // the placeholder is no choice: paying asks for one first
        waitFor(() -> activity.binding.couponState.getText().toString().equals("-10.00"));
        tapPay(activity);
        // The refusal names the select field's inputName.
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());
        // nor is 请选择, picked back after an option (the placeholder has left the list: 请选择, 律师, 法务)
        spinner.setSelection(1);
        // Each selection is waited out before the next, and index 0 is picked only after index 1
        // has been chosen.
        waitFor(() -> !spinner.isLayoutRequested());
        spinner.setSelection(0);
        waitFor(() -> !spinner.isLayoutRequested());
        tapPay(activity);
        // No confirmation dialog appears, so going back to index 0 still does not count as a
        // choice.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aDistrictWithNoStreetsFillsTheAreaWithThePathPicked() throws Exception {
        form("[{\"inputType\":\"area\",\"inputName\":\"地址\",\"tip\":\"请选择地区\",\"required\":true}]");
        Payment4CourseActivity activity = open();
        waitFor(() -> activity.binding.formComponentLayout.findViewById(R.id.textValue) != null);
        TextView area = activity.binding.formComponentLayout.findViewById(R.id.textValue);
        Reading.idleUntil(() -> Reading.shown(area));
        Reading.tap(area);

        // province, city, district: the sample's 朝阳区 has no streets under it
        Dialog picker = ShadowDialog.getLatestDialog();
        View list = picker.findViewById(R.id.recyclerView);
        // The first level counts as loaded once a second province is listed. The same list is
        // reused for each level, so after the first tap the wait is for the other province to
        // vanish while 北京市, now the city, remains.
        Reading.idleUntil(() -> Reading.shown(list, "上海市") != null);
        Reading.tap(Reading.shown(list, "北京市"));
        Reading.idleUntil(() -> Reading.shown(list, "上海市") == null && Reading.shown(list, "北京市") != null);
        Reading.tap(Reading.shown(list, "北京市"));
        Reading.idleUntil(() -> Reading.shown(list, "朝阳区") != null);
        Reading.tap(Reading.shown(list, "朝阳区"));

        Reading.idleUntil(() -> !picker.isShowing());
        // Picking a district with no streets closes the picker and writes the picked path joined
        // by slashes.
        assertEquals("北京市/北京市/朝阳区", area.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anOptionalAreaIsSentWithTheForm() throws Exception {
        // This area is optional, and its two text views are set directly, which skips the picker.
        form("[{\"inputType\":\"area\",\"inputName\":\"地址\",\"tip\":\"请选择地区\",\"required\":false}]");
        Payment4CourseActivity activity = open();
        waitFor(() -> activity.binding.formComponentLayout.findViewById(R.id.areaDetail) != null);
        ((TextView) activity.binding.formComponentLayout.findViewById(R.id.textValue)).setText("北京市/北京市/朝阳区");
        ((TextView) activity.binding.formComponentLayout.findViewById(R.id.areaDetail)).setText("建国路1号");
        waitFor(() -> activity.binding.couponState.getText().toString().equals("-10.00"));
        tapPay(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The answers are stored by the server after the confirmation, so the test waits for
        // exactly one record.
        waitFor(() -> server.store().table("paymentFormAnswers").size() == 1);
        // The picked path and the detail are sent as one inputValue joined by &&.
        assertEquals("北京市/北京市/朝阳区&&建国路1号", server.store().table("paymentFormAnswers").get(0)
                .getAsJsonArray("formComponentList").get(0).getAsJsonObject().get("inputValue").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRequiredAreaWithNoCityIsRefused() throws Exception {
        form("[{\"inputType\":\"area\",\"inputName\":\"地址\",\"tip\":\"请选择地区\",\"required\":true}]");
        Payment4CourseActivity activity = open();
        waitFor(() -> activity.binding.formComponentLayout.findViewById(R.id.areaDetail) != null);
        ((TextView) activity.binding.formComponentLayout.findViewById(R.id.areaDetail)).setText("建国路1号");
        waitFor(() -> activity.binding.couponState.getText().toString().equals("-10.00"));
        tapPay(activity);
        assertEquals("请填写信息后进行购买", ShadowToast.getTextOfLatestToast());
        // The refusal comes with the generic form toast, and no confirmation dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tooFewCoinsKeepTheCourseClosed() throws Exception {
        // 5000 is 50.00 coins, below the 89.00 due after the coupon.
        reader().addProperty("coins", 5000);
        Payment4CourseActivity activity = open();
        // The balance notice becomes visible before pay is ever tapped.
        waitFor(() -> activity.binding.balanceState.getVisibility() == View.VISIBLE);

        tapPay(activity);

        assertEquals("账户余额不足，请充值后再购买", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(server.store().has("paid", CollegeBackend.READER, "c100"));
        // No paid record exists and the balance is unchanged, because the refusal happens before
        // any confirmation step.
        assertEquals(5000, reader().get("coins").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void startingAGroupPaysTheGroupPrice() throws Exception {
        // the course's "start a group" button: the group activity's price (59.00), coupon still taken off
        Payment4CourseActivity activity = open("{\"activityType\":2,\"activityId\":\"ga1\",\"activityPrice\":5900,\"useActivityPrice\":true}");
        waitFor(() -> activity.binding.couponState.getText().toString().equals("-10.00"));

        tapPay(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        // 20000 - (5900 - 1000) = 15100, which is the group price less the coupon.
        assertEquals(20000 - (5900 - 1000), reader().get("coins").getAsInt());
        // Exactly one group order is stored for the new group.
        assertEquals(1, server.store().table("groupOrders").size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupPurchasePayResultActivity.class.getName(), started.getComponent().getClassName());

        // the result: the action bar on top, the new group's missing members under it, 生成邀请图 and 返回课程 after them
        GroupPurchasePayResultActivity result = Robolectric.buildActivity(GroupPurchasePayResultActivity.class, started).setup().get();
        View bar = result.findViewById(R.id.layout_actionbar_no_shadow), count = result.findViewById(R.id.count), back = result.findViewById(R.id.backCourse);
        // The test waits until the count shows two members missing and layout has finished for the
        // window.
        Reading.idleUntil(() -> Reading.shown(count) && ((TextView) count).getText().toString().contains("还差 2 人") && !bar.getRootView().isLayoutRequested());
        assertTrue(Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(count)
                && Reading.top(count) < Reading.top(result.findViewById(R.id.invitationPic)) && Reading.top(result.findViewById(R.id.invitationPic)) < Reading.top(back));
        // Going back to the course closes the result screen.
        Reading.tap(back);
        assertTrue(result.isFinishing());
    }
}
