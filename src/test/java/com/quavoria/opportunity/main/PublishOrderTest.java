/*
 * Takes an order creator from a tool URL through identity choice and order-type screens into the
 * publish forms, and checks each form against StubServer. Screens are chained by building each
 * activity from the intent the previous one started, and picker results are fed back with
 * receiveResult. A successful publish is confirmed by querying the server's enquiryOrders or
 * legalOrders table. A refused one is confirmed by the toast text and by the form staying open.
 * Layout checks compare view tops on the 360 by 640 dp screen from the class Config.
 */
package com.quavoria.opportunity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.victory.Reading;
import com.quavoria.opportunity.lawyer.archives.ArchivesQueryActivity;
import com.quavoria.opportunity.lawyer.otherorder.OtherOrderActivity;
import com.quavoria.opportunity.legalcounsel.ConsultServiceActivity;
import com.quavoria.opportunity.legalcounsel.LegalOrderDetailActivity;
import com.quavoria.util.MatchUrlUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A tool's URL asks a new user for an identity, then the lawyer's order types lead to the archive enquiry form; in-house counsel's types lead to theirs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PublishOrderTest {

    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
        // Every test acts as the creator account, whose users record the identity step updates.
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aLawyerPublishesAnArchiveEnquiryFromTheToolUrl() {
        Activity tools = Robolectric.buildActivity(Activity.class).setup().get();
        // The router gets the enquiryOrderCreate tool URL with the TOOLS kind, and the next
        // assertion expects it to start the identity chooser for this creator.
        MatchUrlUtils.INSTANCE.urlRouter(tools, "http://127.0.0.1:18080/h5/tools/enquiryOrderCreate", MatchUrlUtils.TOOLS, null);
        Intent toSelect = shadowOf(tools).getNextStartedActivity();
        assertEquals(SelectIdentityActivity.class.getName(), toSelect.getComponent().getClassName());

        SelectIdentityActivity select = Robolectric.buildActivity(SelectIdentityActivity.class, toSelect).setup().get();
        Reading.tap(select.findViewById(R.id.txt_lawyer));
        // Choosing lawyer finishes the chooser, and the checks below expect the lawyer order-type
        // screen to start and userType 1 in the creator's server record.
        Reading.idleUntil(select::isFinishing);
        Intent types = shadowOf(select).getNextStartedActivity();
        assertEquals(MainLawyerOrderTypeActivity.class.getName(), types.getComponent().getClassName());
        assertEquals(1, StubServer.get().store().find("users", "phone", OrdersTestSupport.CREATOR).get("userType").getAsInt());

        MainLawyerOrderTypeActivity type = Robolectric.buildActivity(MainLawyerOrderTypeActivity.class, types).setup().get();
        Reading.tap(type.findViewById(R.id.txt_archives_query));
        Intent toForm = shadowOf(type).getNextStartedActivity();
        ArchivesQueryActivity form = Robolectric.buildActivity(ArchivesQueryActivity.class, toForm).setup().get();
        Reading.tap(form.findViewById(R.id.txt_region));
        Intent region = new Intent().putExtra("provinceId", "11").putExtra("cityId", "110100")
                .putExtra("address", "东城区").putExtra("region", "北京 北京市");
        // The region result is delivered against the intent that the region tap started, carrying
        // province 11, city 110100, the address and the display region.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, region);
        ((TextView) form.findViewById(R.id.txt_type)).setText("房产档案");
        ((TextView) form.findViewById(R.id.txt_data)).setText("身份证");
        ((TextView) form.findViewById(R.id.edt_name)).setText("张三");
        ((TextView) form.findViewById(R.id.edt_phone)).setText("13900000000");
        ((TextView) form.findViewById(R.id.edt_detail)).setText("调取登记材料");
        View bar = form.findViewById(R.id.layout_opportunity_toolbar_new), publish = form.findViewById(R.id.btn_publish);
        // The bar, its back button, the view found showing 异地查档 and the close button are handed to
        // Reading.oneRow.
        Reading.oneRow(bar, form.findViewById(R.id.backBtn), Reading.shown(bar, "异地查档"), form.findViewById(R.id.closeBtn));
        // the bar heads the form, the region comes first, 发布 after the last field
        assertTrue(Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(form.findViewById(R.id.txt_region))
                && Reading.top(form.findViewById(R.id.edt_budget)) + form.findViewById(R.id.edt_budget).getHeight() <= Reading.top(publish));
        // Publishing first shows the commitment dialog fragment under the tag dialog, and the
        // order is sent after 同意.
        Reading.tap(publish);
        // requireView throws if the dialog fragment has no view, so a dialog missing its layout
        // fails here.
        View tips = form.getSupportFragmentManager().findFragmentByTag("dialog").requireView(); // the commitment dialog
        // The dialog's buttons are checked only once they are shown.
        Reading.idleUntil(() -> Reading.shown(tips.findViewById(R.id.btn_yes)));
        // its title, its words, then 取消 and 同意 side by side
        assertTrue(Reading.top(tips.findViewById(R.id.tips_title)) < Reading.top(tips.findViewById(R.id.tips_content))
                && Reading.top(tips.findViewById(R.id.tips_content)) + tips.findViewById(R.id.tips_content).getHeight() <= Reading.top(tips.findViewById(R.id.btn_yes))
                && Reading.top(tips.findViewById(R.id.btn_no)) == Reading.top(tips.findViewById(R.id.btn_yes)));
        // on its own opaque background, not floating over the dimmed form (the myDialog window is transparent)
        assertTrue(tips.getBackground() != null && tips.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        Reading.tap(tips.findViewById(R.id.btn_yes));
        // Agreeing sends the order, and waiting for the form to finish means the reply has
        // arrived.
        Reading.idleUntil(form::isFinishing);

        assertEquals(1000, shadowOf(form).getResultCode());
        // The filter treats a missing contactName as null, so only an order carrying the 张三
        // entered above is counted, and exactly one must exist.
        assertEquals(1, StubServer.get().store().where("enquiryOrders", o -> "张三".equals(o.has("contactName") ? o.get("contactName").getAsString() : null)).size());
    }

    @Test
    public void inHouseCounselPublishesAConsultation() {
        // The counsel's order-type screen is built directly, without an identity step.
        MainCounselOrderTypeActivity type = Robolectric.buildActivity(MainCounselOrderTypeActivity.class).setup().get();
        Reading.tap(type.findViewById(R.id.txt_consult));
        Intent toForm = shadowOf(type).getNextStartedActivity();
        ConsultServiceActivity form = Robolectric.buildActivity(ConsultServiceActivity.class, toForm).setup().get();
        // The form's layout is checked only once its publish button is shown.
        Reading.idleUntil(() -> Reading.shown(form.findViewById(R.id.btn_publish)));
        // Reading.shown with a text returns null when no shown view carries it; this assertNull
        // and the != null check further down both rely on that.
        assertNull(Reading.shown(form.getWindow().getDecorView(), "合同审查")); // the contract services' choice is not this form's
        // the action bar heads the form, each field under its label, 发布 after the last field
        assertTrue(Reading.top(form.findViewById(R.id.main_toolbar)) + form.findViewById(R.id.main_toolbar).getHeight() <= Reading.top(form.findViewById(R.id.txt_detail))
                && Reading.top(form.findViewById(R.id.txt_detail)) < Reading.top(form.findViewById(R.id.edt_input))
                && Reading.top(form.findViewById(R.id.txt_name)) < Reading.top(form.findViewById(R.id.edt_name))
                && Reading.top(form.findViewById(R.id.edt_phone)) + form.findViewById(R.id.edt_phone).getHeight() <= Reading.top(form.findViewById(R.id.btn_publish)));
        ((TextView) form.findViewById(R.id.edt_input)).setText("合同有问题");
        ((TextView) form.findViewById(R.id.edt_name)).setText("王五");
        ((TextView) form.findViewById(R.id.edt_company)).setText("某公司");
        ((TextView) form.findViewById(R.id.edt_job)).setText("法务");
        ((TextView) form.findViewById(R.id.edt_phone)).setText("13900000000");
        Reading.tap(form.findViewById(R.id.btn_publish));
        // The single stored legal order is the server-side result of the publish that this test
        // checks.
        Reading.idleUntil(() -> StubServer.get().store().where("legalOrders", o -> true).size() == 1);

        // the order's detail lays out every row that was sent, the last one too
        String id = StubServer.get().store().where("legalOrders", o -> true).get(0).get("orderId").getAsString();
        // The detail is opened from the stored orderId, so what it shows comes from the server's
        // copy of the order.
        LegalOrderDetailActivity detail = Robolectric.buildActivity(LegalOrderDetailActivity.class, new Intent().putExtra("orderId", id)).setup().get();
        // The phone is the last field sent, so finding it shown means the detail laid out its
        // final row.
        Reading.idleUntil(() -> Reading.shown(detail.getWindow().getDecorView(), "13900000000") != null);
    }

    @Test
    public void theFormRefusesAnEmptyRegionAndSendsNothing() {
        // Only the type is filled, with no region, so the region check is the one that refuses.
        ArchivesQueryActivity form = Robolectric.buildActivity(ArchivesQueryActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.txt_type)).setText("房产档案");
        Reading.tap(form.findViewById(R.id.btn_publish));

        assertEquals("请选择查档地域", ShadowToast.getTextOfLatestToast());
        // No dialog fragment and an open form together show that nothing went on toward sending.
        assertEquals(null, form.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void theCooperationFormRefusesABudgetThatIsNoNumber() {
        // Every field but the budget is valid, so the budget check alone decides the outcome.
        OtherOrderActivity form = Robolectric.buildActivity(OtherOrderActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.caseType)).setText("合同起草");
        ((TextView) form.findViewById(R.id.edt_name)).setText("张三");
        ((TextView) form.findViewById(R.id.edt_phone)).setText("13900000000");
        ((TextView) form.findViewById(R.id.edt_detail)).setText("起草一份协议");
        ((TextView) form.findViewById(R.id.edt_budget)).setText(".");
        Reading.tap(form.findViewById(R.id.btn_publish));

        // A lone "." in the budget field is refused with the budget toast, and the form stays
        // open.
        assertEquals("请填写正确预算", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
