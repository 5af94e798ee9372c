/*
 * Walks a lawyer account through ApplyForTakerLawyerActivity with the stub server and
 * OrdersTestSupport's login. The first test reaches the form the way the screens chain: the
 * enquiry portal finishes and starts VisitorOrderDetailActivity, whose btn_cancel starts the form.
 * After submitting, OrderCommonPortalActivity opens a web URL for order e1, and the stub user
 * gains a cooperation-lawyer record. The second test builds the form directly and checks that
 * submit becomes enabled once the business scope, picked last, joins the other required fields.
 */
package com.quavoria.lawyer.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.network.RestClient;
import com.quavoria.opportunity.enquirydetail.EnquiryOrderDetailPortalActivity;
import com.quavoria.opportunity.main.OrderCommonPortalActivity;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.opportunity.order.visitor.VisitorOrderDetailActivity;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A lawyer applies as an order taker from an order's page; once saved they are a cooperation lawyer and go back to it. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForTakerLawyerTest {

    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theSubmitWaitsForTheRequiredFieldsAndTheLawyerBecomesAnOrderTaker() {
        // a platform-certified lawyer (state 3, as the Mine page caches it) asks to take the enquiry order e1
        StubServer.get().store().find("users", "phone", OrdersTestSupport.LAWYER).addProperty("authState", 3);
        UserSessionCache.INSTANCE.setAuthenticationCenterInfo(Reading.await(RestClient.Companion.get()
                .lawyerCertificationStatus(UserSessionCache.INSTANCE.getLoginUserInfo().getHanukkahUserId())));
        EnquiryOrderDetailPortalActivity p = Robolectric.buildActivity(EnquiryOrderDetailPortalActivity.class,
                new Intent().putExtra("orderId", "e1").putExtra("adapterType", 1).putExtra("from", "orderList")).setup().get();
        // The portal finishes itself; its next started intent opens the order page.
        Reading.idleUntil(p::isFinishing);
        VisitorOrderDetailActivity order = Robolectric.buildActivity(VisitorOrderDetailActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        order.findViewById(R.id.btn_cancel).performClick();
        ApplyForTakerLawyerActivity apply = Robolectric.buildActivity(ApplyForTakerLawyerActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // licenseNum is filled after the form's data loads, and the assertions below need that
        // load done.
        Reading.idleUntil(() -> ((TextView) apply.findViewById(R.id.licenseNum)).length() > 0);
        // The submit button is shown but disabled while the required fields are empty.
        assertTrue(Reading.shown(apply.findViewById(R.id.submit)) && !apply.findViewById(R.id.submit).isEnabled()); // an empty form
        // the action bar heads the screen and 提交 comes after the form's last field
        View bar = apply.findViewById(R.id.layout_actionbar4course);
        // The bar's top is 0 and submit starts at or below weChatNum's bottom.
        assertTrue(Reading.shown(bar) && bar.getTop() == 0 && apply.findViewById(R.id.submit).getTop() >= apply.findViewById(R.id.weChatNum).getBottom());
        Reading.tap(apply.findViewById(R.id.weChatNum));
        ((TextView) apply.findViewById(R.id.weChatNum)).setText("lawyer_wx");
        Reading.tap(apply.findViewById(R.id.businessRange));
        // Business scope is picked in LineOfBusinessSelectActivity, started for a result.
        Intent labels = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(LineOfBusinessSelectActivity.class.getName(), labels.getComponent().getClassName());
        // The result carries the chosen labels as a JSON array string; here it holds a single
        // label, b1.
        shadowOf(apply).receiveResult(labels, Activity.RESULT_OK, new Intent()
                .putExtra("selectedBusinessLabels", "[{\"businessLabelId\":\"b1\",\"businessLabelName\":\"合同纠纷\"}]"));
        // With WeChat, business scope and yes set, only the current status is still missing.
        apply.findViewById(R.id.yes).performClick();
        assertFalse(apply.findViewById(R.id.submit).isEnabled()); // no current status chosen yet

        Reading.tap(apply.findViewById(R.id.currentStatus)); // the bottom menu: 独立办案
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.btnLayout)).getChildAt(0).performClick();
        // Choosing 独立办案 enables submit and keeps the team-role button hidden.
        assertTrue(apply.findViewById(R.id.submit).isEnabled() && !Reading.shown(apply.findViewById(R.id.teamRoleTypeBtn))); // no team role alone
        Reading.tap(apply.findViewById(R.id.submit));
        // A successful save finishes the form.
        Reading.idleUntil(apply::isFinishing);

        Intent portal = shadowOf(apply).getNextStartedActivity();
        assertEquals(OrderCommonPortalActivity.class.getName(), portal.getComponent().getClassName());
        // the portal goes on to the order applied from
        OrderCommonPortalActivity opened = Robolectric.buildActivity(OrderCommonPortalActivity.class, portal).setup().get();
        // The trailing "&" makes orderId=e1 a whole parameter, not a prefix of an id like e10.
        assertTrue(shadowOf(opened).getNextStartedActivity().getStringExtra("webUrl").contains("orderId=e1&"));
        // The cached identity must say cooperation lawyer after the save.
        assertTrue(UserSessionCache.INSTANCE.getUserIdentity().isCooperationLawyer());
        // The stub stores the first menu option, 独立办案, as caseOperationType 1.
        assertEquals(1, StubServer.get().store().find("users", "phone", OrdersTestSupport.LAWYER)
                .getAsJsonObject("_cooperationLawyer").get("caseOperationType").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theBusinessScopePickedLastCompletesTheForm() {
        // Built directly with the orderId and orderType extras instead of through the order page.
        ApplyForTakerLawyerActivity apply = Robolectric.buildActivity(ApplyForTakerLawyerActivity.class,
                new Intent().putExtra("orderId", "e1").putExtra("orderType", 1)).setup().get();
        Reading.idleUntil(() -> ((TextView) apply.findViewById(R.id.licenseNum)).length() > 0);
        ((TextView) apply.findViewById(R.id.weChatNum)).setText("lawyer_wx");
        apply.findViewById(R.id.yes).performClick();
        Reading.tap(apply.findViewById(R.id.currentStatus)); // the bottom menu: 独立办案
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.btnLayout)).getChildAt(0).performClick();
        // Every other required field is filled, and submit stays disabled without a business
        // scope.
        assertFalse(apply.findViewById(R.id.submit).isEnabled()); // no business scope yet
        Reading.tap(apply.findViewById(R.id.businessRange));
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("selectedBusinessLabels", "[{\"businessLabelId\":\"b1\",\"businessLabelName\":\"合同纠纷\"}]"));
        // Receiving the labels result alone enables submit.
        assertTrue(apply.findViewById(R.id.submit).isEnabled());
    }
}
