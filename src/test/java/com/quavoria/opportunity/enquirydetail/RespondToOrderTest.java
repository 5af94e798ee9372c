/*
 * Drives a logged-in lawyer through the order-response screens with Robolectric and checks what
 * StubServer's store holds afterwards. Portal activities pick a detail page and finish, so tests
 * wait for isFinishing and build that page from the portal's next started intent. On each quote
 * form the first 确定 raises the fee agreement dialog, whose confirm only records consent; a second
 * 确定 sends the application into the applications table. The helpers build the portal intent for
 * e1, seed a published CREATOR order into a table, and open a quote form with every field typed.
 * Screen-size qualifiers fix the layout that the position checks measure.
 */
package com.quavoria.opportunity.enquirydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.opportunity.lawyer.otherorder.OtherOrderQuotePriceActivity;
import com.quavoria.opportunity.wusonglegal.QuavoRiaCreatorOrderActivity;
import com.quavoria.opportunity.wusonglegal.QuavoRiaLegalPortalActivity;
import com.quavoria.opportunity.wusonglegal.QuavoRiaOrderQuotePriceActivity;
import com.quavoria.user.AccountTesting;
import com.quavoria.victory.Reading;
import com.quavoria.opportunity.order.visitor.VisitorOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sample enquiry order e1 (published, 4096) seen and quoted on by a cooperation lawyer; a new order's details on
 * the taker page; an other order's quote form with each of its fees chosen; a platform order's 申请 and its quote, and
 * its order type on the visitor page.
 */
@RunWith(RobolectricTestRunner.class)
public class RespondToOrderTest {

    /**
     * Login is left to each test, since the account and its stored flags differ from test to test.
     */
    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
    }

    @After
    public void tearDown() {
        Reading.stop(); // the lawyer logs out
    }

    /**
     * Opens the sample order e1 with adapterType 1 and from set to orderList.
     */
    private static Intent portal() {
        return new Intent().putExtra("orderId", "e1").putExtra("adapterType", 1).putExtra("from", "orderList");
    }

    /** A new order of the creator's in the table, published (4096), with the detail. */
    private static String publishedOrder(String table, String detail) {
        // The creator is looked up by phone in the users table, so the order belongs to the
        // CREATOR sample account. Status 4096 matches e1's published state, and the id is read
        // from the object that add returns.
        JsonObject order = new JsonObject();
        order.addProperty("creatorId", StubServer.get().store().find("users", "phone", OrdersTestSupport.CREATOR).get("userId").getAsString());
        order.addProperty("orderStatus", 4096);
        order.addProperty("detail", detail);
        return StubServer.get().store().add(table, order).get("orderId").getAsString();
    }

    /**
     * Fields are typed straight in, bypassing each fee's menu. Only orderStatus varies: 4096 for a
     * normal quote and 4098 for the refused one.
     */
    private QuotedPriceActivity filledQuote(int orderStatus) {
        QuotedPriceActivity quote = Robolectric.buildActivity(QuotedPriceActivity.class,
                new Intent().putExtra("orderId", "e1").putExtra("orderStatus", orderStatus)).setup().get();
        ((TextView) quote.findViewById(R.id.edt_price)).setText("300");
        ((TextView) quote.findViewById(R.id.txt_express)).setText("包含");
        ((TextView) quote.findViewById(R.id.txt_copy)).setText("不包含");
        ((TextView) quote.findViewById(R.id.txt_transportationInclude)).setText("包含");
        ((TextView) quote.findViewById(R.id.edt_remark)).setText("三个工作日内");
        return quote;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCooperationLawyerGetsTheTakerPageAndQuotesOnceTheFeeAgreementIsAccepted() {
        // Set on the stored user before login. Without it, as in the next test, the same portal
        // starts the visitor page instead.
        StubServer.get().store().find("users", "phone", OrdersTestSupport.LAWYER).addProperty("isCooperationLawyer", true);
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        EnquiryOrderDetailPortalActivity p = Robolectric.buildActivity(EnquiryOrderDetailPortalActivity.class, portal()).setup().get();
        // Waiting until the portal finishes ensures it has already started the page it chose.
        Reading.idleUntil(p::isFinishing);
        assertEquals(TakerEnquiryOrderDetailActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());

        // Built directly rather than from the taker page, with e1's published status.
        QuotedPriceActivity quote = filledQuote(4096);
        // the last choice lies below the screen's fold: it scrolls into view and its menu sets it
        Reading.tap(quote.findViewById(R.id.txt_transportationInclude));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the menu is 不包含, which replaces the 包含 that filledQuote typed.
        assertEquals("不包含", ((TextView) quote.findViewById(R.id.txt_transportationInclude)).getText().toString());
        // These positions are measured on the fixed w360dp-h640dp screen this test is configured
        // with.
        assertTrue("the action bar heads the quote form, the price first, 确定 after the remark", Reading.top(quote.findViewById(R.id.main_toolbar))
                + quote.findViewById(R.id.main_toolbar).getHeight() <= Reading.top(quote.findViewById(R.id.edt_price))
                && Reading.top(quote.findViewById(R.id.edt_remark)) < Reading.top(quote.findViewById(R.id.btn_confirm)));
        quote.findViewById(R.id.btn_confirm).performClick();
        OrdersTestSupport.confirmTips(quote); // the forced fee agreement: this tap only records it
        // The feeAgreement record is keyed by the lawyer's hanukkah user id.
        String lawyer = UserSessionCache.INSTANCE.getLoginUserInfo().getHanukkahUserId();
        Reading.idleUntil(() -> StubServer.get().store().has("feeAgreement", lawyer, "ok"));
        // The empty applications table shows that the first 确定 sent no quote.
        assertTrue(StubServer.get().store().table("applications").isEmpty());

        // The second 确定 sends the quote and closes the form.
        quote.findViewById(R.id.btn_confirm).performClick();
        Reading.idleUntil(quote::isFinishing);
        JsonObject order = StubServer.get().store().find("enquiryOrders", "e1");
        // Applying moves e1 from 4096 to 4097.
        assertEquals(4097, order.get("orderStatus").getAsInt());
        assertEquals("您已应征，请耐心等待发单人联系", ShadowToast.getTextOfLatestToast());

        // opened again, the order shows the lawyer's own application, not the apply button
        p = Robolectric.buildActivity(EnquiryOrderDetailPortalActivity.class, portal()).setup().get();
        // A second portal visit again routes to the taker page, which is built from its intent so
        // the button's text can be read.
        Reading.idleUntil(p::isFinishing);
        TakerEnquiryOrderDetailActivity taker = Robolectric.buildActivity(TakerEnquiryOrderDetailActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        assertEquals("您已应征，请耐心等待发单人联系", ((TextView) taker.findViewById(R.id.btn_apply)).getText().toString());
    }

    @Test
    public void aLoggedInUserWhoIsNoCooperationLawyerGetsTheVisitorPage() {
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        // With no isCooperationLawyer flag on the stored user, the same portal routes this lawyer
        // to VisitorOrderDetailActivity.
        EnquiryOrderDetailPortalActivity p = Robolectric.buildActivity(EnquiryOrderDetailPortalActivity.class, portal()).setup().get();
        Reading.idleUntil(p::isFinishing);
        assertEquals(VisitorOrderDetailActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlatformOrdersVisitorPageShowsItsOrderType() {
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        // A platform order in quavoriaOrders. Its type and requirement are added after seeding and
        // before the portal loads it.
        String id = publishedOrder("quavoriaOrders", "代理一起房屋租赁合同纠纷");
        StubServer.get().store().find("quavoriaOrders", id).addProperty("subOrderTypeName", "诉讼代理");
        StubServer.get().store().find("quavoriaOrders", id).addProperty("requirement", "执业五年以上");
        QuavoRiaLegalPortalActivity p = Robolectric.buildActivity(QuavoRiaLegalPortalActivity.class,
                new Intent().putExtra("orderId", id).putExtra("adapterType", 1)).setup().get();
        Reading.idleUntil(p::isFinishing);
        VisitorOrderDetailActivity visitor = Robolectric.buildActivity(VisitorOrderDetailActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        View page = visitor.getWindow().getDecorView();
        // The detail text is awaited first because the page fills in after building; the other two
        // fields are expected once it shows.
        Reading.idleUntil(() -> Reading.shown(page, "代理一起房屋租赁合同纠纷") != null); // the order's table
        assertNotNull(Reading.shown(page, "诉讼代理"));
        assertNotNull(Reading.shown(page, "执业五年以上"));
    }

    @Test
    public void aQuoteOnAFullOrderIsRefusedBeforeAnyRequest() {
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        // Status 4098 makes 确定 refuse with a toast. No fragment tagged dialog means the fee
        // agreement never opened.
        QuotedPriceActivity quote = filledQuote(4098);
        quote.findViewById(R.id.btn_confirm).performClick();
        assertEquals("此单已应征满，无法应征", ShadowToast.getTextOfLatestToast());
        assertEquals(null, quote.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTakerPageShowsANewOrdersDetails() {
        StubServer.get().store().find("users", "phone", OrdersTestSupport.LAWYER).addProperty("isCooperationLawyer", true);
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        // deepCopy leaves e1 in the store unchanged while the copy gets its own id, type and
        // detail.
        JsonObject order = StubServer.get().store().find("enquiryOrders", "e1").deepCopy();
        order.addProperty("orderId", "e-new");
        order.addProperty("enquiryType", "婚姻档案");
        order.addProperty("detail", "调取民政局的婚姻登记记录");
        StubServer.get().store().add("enquiryOrders", order);
        // Same portal route as for e1 but for e-new, so the taker page has to load the new order's
        // fields.
        EnquiryOrderDetailPortalActivity p = Robolectric.buildActivity(EnquiryOrderDetailPortalActivity.class,
                new Intent().putExtra("orderId", "e-new").putExtra("adapterType", 1).putExtra("from", "orderList")).setup().get();
        Reading.idleUntil(p::isFinishing);
        TakerEnquiryOrderDetailActivity taker = Robolectric.buildActivity(TakerEnquiryOrderDetailActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        View page = taker.getWindow().getDecorView();
        Reading.idleUntil(() -> Reading.shown(page, "婚姻档案") != null); // the order's table, one row under another
        // Layout check on the fixed screen: the toolbar's bottom is at or above the avatar, and
        // the order's form block sits above 申请.
        assertTrue("the action bar heads the page, 申请 after the order's table", Reading.top(taker.findViewById(R.id.main_toolbar)) + taker.findViewById(R.id.main_toolbar).getHeight()
                <= Reading.top(taker.findViewById(R.id.img_avatar)) && Reading.top(taker.findViewById(R.id.ly_forms)) < Reading.top(taker.findViewById(R.id.btn_apply)));
        assertNotNull(Reading.shown(page, "调取民政局的婚姻登记记录"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachFeeOfAnOtherOrdersQuoteIsChosenOnTheForm() {
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        // An order in otherOrders, quoted through OtherOrderQuotePriceActivity.
        String id = publishedOrder("otherOrders", "起草一份股权转让协议");
        OtherOrderQuotePriceActivity quote = Robolectric.buildActivity(OtherOrderQuotePriceActivity.class,
                new Intent().putExtra("orderId", id)).setup().get();
        View bar = quote.findViewById(R.id.layout_actionbar_no_shadow), price = quote.findViewById(R.id.edt_price), confirm = quote.findViewById(R.id.btn_confirm);
        // Waits until no layout pass is pending, so the window locations read next are final.
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        // getLocationInWindow fills x and then y, and only y (index 1) is compared. For example, a
        // bar at y 0 with height 56 needs the price at y 56 or more, and confirm at or below the
        // price's y plus its height.
        int[] b = new int[2], p = new int[2], c = new int[2];
        bar.getLocationInWindow(b);
        price.getLocationInWindow(p);
        confirm.getLocationInWindow(c);
        // the action bar heads the form, the price field under it, 确定 after the fields it sends
        assertTrue("bar " + b[1] + ", price " + p[1] + ", confirm " + c[1], Reading.shown(bar) && b[1] < bar.getHeight()
                && b[1] + bar.getHeight() <= p[1] && p[1] + price.getHeight() <= c[1]);
        ((TextView) price).setText("800");
        ((TextView) quote.findViewById(R.id.edt_remark)).setText("三个工作日内");
        // Each fee text opens a menu whose item 0 is 包含, and the field must show that choice after
        // the click.
        for (int fee : new int[] {R.id.txt_express, R.id.txt_copy, R.id.txt_transportationInclude}) {
            Reading.tap(quote.findViewById(fee));
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            choices.performItemClick(null, 0, 0); // 包含
            assertEquals("包含", ((TextView) quote.findViewById(fee)).getText().toString());
        }
        // the fee choices, the platform agreement and the remark lie in the sections this form shows
        for (int section : new int[] {R.id.layoutPrice, R.id.agreementLy, R.id.ly_input}) assertTrue(Reading.shown(quote.findViewById(section)));
        // With every fee chosen, this 确定 brings the fee agreement instead of sending.
        Reading.tap(quote.findViewById(R.id.btn_confirm));
        OrdersTestSupport.confirmTips(quote); // the fee agreement comes once every fee is chosen; this tap only records it
        // Boolean.TRUE.equals accepts a null result, so the wait simply continues until the cached
        // agreement status turns true.
        Reading.idleUntil(() -> Boolean.TRUE.equals(UserSessionCache.INSTANCE.getAgreementStatus().getResult()));
        // confirm is the same btn_confirm view fetched earlier; this second tap sends the quote.
        Reading.tap(confirm);
        Reading.idleUntil(quote::isFinishing);
        // chargeStandard holds the typed 800 as a string.
        assertEquals("800", StubServer.get().store().find("applications", "orderId", id).get("chargeStandard").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlatformOrdersApplyOpensTheQuoteFormAndStoresTheQuote() {
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
        String lawyer = UserSessionCache.INSTANCE.getLoginUserInfo().getHanukkahUserId();
        String id = publishedOrder("quavoriaOrders", "代理一起房屋租赁合同纠纷");
        QuavoRiaLegalPortalActivity p = Robolectric.buildActivity(QuavoRiaLegalPortalActivity.class,
                new Intent().putExtra("orderId", id)).setup().get();
        Reading.idleUntil(p::isFinishing);
        // Built from the intent the platform portal started; its 申请 must open
        // QuavoRiaOrderQuotePriceActivity.
        QuavoRiaCreatorOrderActivity detail = Robolectric.buildActivity(QuavoRiaCreatorOrderActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        Reading.tap(detail.findViewById(R.id.btn_apply));
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(QuavoRiaOrderQuotePriceActivity.class.getName(), opened.getComponent().getClassName());
        QuavoRiaOrderQuotePriceActivity quote = Robolectric.buildActivity(QuavoRiaOrderQuotePriceActivity.class, opened).setup().get();
        ((TextView) quote.findViewById(R.id.edt_price)).setText("2000");
        ((TextView) quote.findViewById(R.id.edt_remark)).setText("一周内出具代理方案");
        Reading.tap(quote.findViewById(R.id.btn_confirm));
        OrdersTestSupport.confirmTips(quote); // the fee agreement: this tap only records it
        // Waits for both the stored record and the cached status before the second tap.
        Reading.idleUntil(() -> StubServer.get().store().has("feeAgreement", lawyer, "ok")
                && Boolean.TRUE.equals(UserSessionCache.INSTANCE.getAgreementStatus().getResult()));
        Reading.tap(quote.findViewById(R.id.btn_confirm));
        Reading.idleUntil(() -> "应征成功".equals(ShadowToast.getTextOfLatestToast()));
        // The application keeps both the typed price and the remark.
        JsonObject applied = StubServer.get().store().find("applications", "orderId", id);
        assertEquals("2000", applied.get("chargeStandard").getAsString());
        assertEquals("一周内出具代理方案", applied.get("remark").getAsString());

        // after a logout (MainActivity.clearLoginState) the next lawyer's 确定 brings the agreement, not a quote
        UserSessionCache.INSTANCE.saveUserInfo(null);
        // A fresh account with no agreement of its own, logged in on top of the cleared session.
        AccountTesting.newAccount("13900000027");
        OrdersTestSupport.login("13900000027");
        // Built from the same intent as the first quote, so only the logged-in account differs.
        QuavoRiaOrderQuotePriceActivity next = Robolectric.buildActivity(QuavoRiaOrderQuotePriceActivity.class, opened).setup().get();
        ((TextView) next.findViewById(R.id.edt_price)).setText("1800");
        ((TextView) next.findViewById(R.id.edt_remark)).setText("三日内联系");
        Reading.tap(next.findViewById(R.id.btn_confirm));
        // Waits for whichever comes first, the dialog or a second application; the count below
        // then shows it was the dialog.
        Reading.idleUntil(() -> next.getSupportFragmentManager().findFragmentByTag("dialog") != null || StubServer.get().store().table("applications").size() > 1);
        assertEquals(1, StubServer.get().store().table("applications").size());
    }
}
