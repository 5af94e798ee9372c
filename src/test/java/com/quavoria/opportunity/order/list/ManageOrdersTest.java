/*
 * Covers the creator's order lists and paying a chosen lawyer; setUp only starts the environment,
 * and each test logs in the account it needs. Orders are created through RestClient calls awaited
 * with Reading.await, then list screens are built and their adapters waited on. The payment test
 * applies as the lawyer, then switches to the creator to choose and pay. After the pay tap, the
 * stub server must hold an unpaid pay order and e1 at status 4097, with the detail still open.
 * Only after the test marks that order paid and answers WeChatPay with 0 must the detail finish
 * with result code 1000.
 */
package com.quavoria.opportunity.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.pelrivel.readlaw.wxapi.WeChatPay;
import com.quavoria.core.UserSessionCache;
import com.quavoria.network.RestClient;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.victory.Reading;
import com.quavoria.opportunity.enquirydetail.ApplicantDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The creator's own orders, and paying the chosen lawyer (the billing stand-in answers unpaid; the test does WeChat's part). */
@RunWith(RobolectricTestRunner.class)
public class ManageOrdersTest {

    /**
     * No login here, since the tests switch accounts themselves.
     */
    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myOrdersListTheOrdersIPublished() {
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        // One enquiry order with a budget of 150.0 is published as the lawyer, and the call is
        // awaited so the list below can load it.
        Reading.await(RestClient.Companion.get().enquiryOrder(1, "北京", "北京", "海淀区", "调档", null, "李律师",
                OrdersTestSupport.LAWYER, "海淀法院调取立案材料", null, 150.0));
        MyNewOpportunityListActivity mine = Robolectric.buildActivity(MyNewOpportunityListActivity.class).setup().get();
        // The recyclerView is looked up inside the wait because the first tab's list may not be
        // attached yet; the wait ends once it has an adapter and at least one row.
        Reading.idleUntil(() -> {
            RecyclerView published = mine.findViewById(R.id.recyclerView); // first tab: my published orders
            return published != null && published.getAdapter() != null && published.getChildCount() > 0;
        });
        assertEquals(View.GONE, mine.findViewById(R.id.empty_view).getVisibility());
        // the new order shows, with no empty-list words over it
        RecyclerView published = mine.findViewById(R.id.recyclerView);
        assertTrue(Reading.shown(published.getChildAt(0)) && Reading.shown(mine.getWindow().getDecorView(), "暂无内容") == null);
        // the bar with back and close heads the screen, the tabs sit above the list, and back closes it
        View bar = mine.findViewById(R.id.lyBar), tabs = mine.findViewById(R.id.xTabLayout);
        // bar.getTop() == 0 pins the bar to the top, and the tabs must end at or above the view
        // pager's top.
        assertTrue(Reading.shown(bar) && bar.getTop() == 0 && Reading.shown(tabs) && tabs.getBottom() <= mine.findViewById(R.id.viewPager).getTop());
        Reading.tap(mine.findViewById(R.id.backBtn));
        assertTrue(mine.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myPublishedOrdersPageOnAndATagStartsAgainFromTheFirstPage() {
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        // With 21 orders, the first page holds 20 and the second holds exactly 1.
        for (int i = 0; i < 21; i++) // one more than a page
            Reading.await(RestClient.Companion.get().enquiryOrder(1, "北京", "北京", "海淀区", "调档", null, "李律师",
                    OrdersTestSupport.LAWYER, "海淀法院调取立案材料", null, 150.0));
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        PublishOrdersFragment published = orders.getPublishFragment();
        // The first page must be complete, at 20 items, before the list end is reached.
        Reading.idleUntil(() -> published.getView() != null && published.getAdapter().getItemCount() == 20);
        published.onLoadMore(); // the list scrolled to its end, twice before the next page arrives
        published.onLoadMore();
        // Two onLoadMore calls must add the second page once, which gives 21 and not 22.
        Reading.idleUntil(() -> published.getAdapter().getItemCount() == 21);
        // 待应征 holds all 21: its first page replaces the two pages shown
        Reading.tap(((ViewGroup) orders.findViewById(R.id.ly_tags)).getChildAt(0));
        // The wait ends when the count leaves 21, and then 20 shows that the tag's first page
        // replaced the list instead of being appended.
        Reading.idleUntil(() -> published.getAdapter().getItemCount() != 21);
        assertEquals(20, published.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void payingTheChosenLawyerLeavesTheOrderUntakenWhileThePaymentIsUnpaidAndClosesOncePaid() {
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        // The lawyer's user id is read while the lawyer is logged in and then placed in
        // applicantInfo, so the detail screen names the account that really applied to e1.
        String lawyer = UserSessionCache.INSTANCE.getLoginUserInfo().getHanukkahUserId();
        // The lawyer applies to e1 at a price of 300.0 before the session changes to the creator.
        Reading.await(RestClient.Companion.get().enquiryOrderApply("e1", 300.0, false, true, true, true, "三天"));
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);

        Intent extras = new Intent().putExtra("orderId", "e1")
                .putExtra("applicantInfo", "{\"hanukkahId\":\"" + lawyer + "\",\"name\":\"李律师\",\"price\":300}");
        ApplicantDetailActivity detail = Robolectric.buildActivity(ApplicantDetailActivity.class, extras).setup().get();
        View bar = detail.findViewById(R.id.layout_actionbar_no_shadow), choose = detail.findViewById(R.id.btn_cancel);
        // The layout is checked only after the choose button is shown.
        Reading.idleUntil(() -> Reading.shown(choose));
        // the action bar heads the lawyer's details; "确认选聘，付款到平台" comes after them and the tips
        assertTrue(Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(detail.findViewById(R.id.img_avatar))
                && Reading.top(detail.findViewById(R.id.txt_tips)) < Reading.top(choose));
        Reading.tap(choose); // opens the pay popup
        // The pay popup is a PopupWindow, not an activity, so it is reached through the
        // application shadow's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.edt_price)).setText("300");
        Reading.idleUntil(() -> Reading.shown(pop.findViewById(R.id.txt_pay)));
        // the popup's title, the price under it, then 再等等 and 支付 side by side
        assertTrue(Reading.top(pop.findViewById(R.id.title)) < Reading.top(pop.findViewById(R.id.edt_price))
                && Reading.top(pop.findViewById(R.id.edt_price)) < Reading.top(pop.findViewById(R.id.txt_pay))
                && Reading.top(pop.findViewById(R.id.txt_wait)) == Reading.top(pop.findViewById(R.id.txt_pay)));
        // The watch is set before the pay tap, so the payment started by the tap can be answered
        // later with WeChatPay.answer.
        WeChatPay.watch();
        Reading.tap(pop.findViewById(R.id.txt_pay));
        // A row in payOrders marks that the pay request reached the server.
        Reading.idleUntil(() -> !StubServer.get().store().table("payOrders").isEmpty());

        JsonObject pay = StubServer.get().store().table("payOrders").get(0);
        assertEquals(300.0, pay.get("amount").getAsDouble(), 0);
        // payResult 0 on the new pay order, together with e1 at 4097 and the detail still open, is
        // the unpaid state the test name describes.
        assertEquals(0, pay.get("payResult").getAsInt());
        assertEquals(4097, StubServer.get().store().find("enquiryOrders", "e1").get("orderStatus").getAsInt());
        assertFalse(detail.isFinishing());

        StubServer.get().setPaid(pay.get("orderId").getAsString()); // paid in WeChat
        // The success toast, result code 1000 and finishing below are expected only after both the
        // paid mark and this answer.
        WeChatPay.answer(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }
}
