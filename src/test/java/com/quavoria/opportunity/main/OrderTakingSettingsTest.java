/*
 * Drives the lawyer's settings screens through Robolectric against StubServer: setUp starts the
 * support environment and logs in the lawyer before each test, and tearDown stops the server after
 * it. Each screen is built from the intent that the previous screen started, so it gets the extras
 * a real launch would carry. Reading.tap drives the screens and Reading.idleUntil waits for loads
 * and layout. Each test then checks the latest toast and the lawyer's record in the server's users
 * table. Layout checks compare view tops and heights on the fixed 360 by 640 dp screen set in the
 * class Config.
 */
package com.quavoria.opportunity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.victory.Reading;
import com.quavoria.other.areaselect.SelectCity4SettingActivity;
import com.quavoria.user.setting.TaxAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The order-push settings, reached from the collaboration settings, need a region and are saved on the server;
 * the tax agreement's form opens once the agreement is agreed to. 请教设置's box is saved and shown on reopening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderTakingSettingsTest {

    @Before
    public void setUp() throws Exception {
        OrdersTestSupport.start();
        // The tests below read and seed the users record found by this phone, so the lawyer must
        // be the logged-in account.
        OrdersTestSupport.login(OrdersTestSupport.LAWYER);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void noRegionIsRefusedAndThePickedCityIsSaved() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are tapped.
        MainOpportunitySettingActivity settings = Robolectric.buildActivity(MainOpportunitySettingActivity.class).setup().get();
        Reading.tap(settings.findViewById(R.id.ly_receive_setting));
        // getNextStartedActivity returns the intent the tap started, and the receive-settings
        // screen is built from that intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        OpportunityReceiveSettingActivity s = Robolectric.buildActivity(OpportunityReceiveSettingActivity.class, next).setup().get();
        // The order-type rows are added to ly_status after the screen loads them, so the test
        // waits for at least one child before it reads the first row's checkbox and title.
        Reading.idleUntil(() -> ((android.view.ViewGroup) s.findViewById(R.id.ly_status)).getChildCount() > 0);
        View types = s.findViewById(R.id.ly_status), area = s.findViewById(R.id.selectArea), box = ((android.view.ViewGroup) types).getChildAt(0).findViewById(R.id.checkBox);
        View name = ((android.view.ViewGroup) types).getChildAt(0).findViewById(R.id.txt_title);
        // View positions can be compared only once no layout pass is pending on the root view.
        Reading.idleUntil(() -> !types.getRootView().isLayoutRequested());
        // each order type's box beside its name; the types, the area, then 确定
        assertTrue(Reading.top(box) < Reading.top(name) + name.getHeight() && Reading.top(name) < Reading.top(box) + box.getHeight()
                && Reading.top(types) + types.getHeight() <= Reading.top(area) && Reading.top(area) + area.getHeight() <= Reading.top(s.findViewById(R.id.btn_confirm)));

        // Confirming with no area chosen must be refused with a toast, and the server record must
        // still lack a _subscribe entry.
        Reading.tap(s.findViewById(R.id.btn_confirm));
        assertEquals("请至少选择一个推送区域", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.get().store().find("users", "phone", OrdersTestSupport.LAWYER).has("_subscribe"));

        Reading.tap(s.findViewById(R.id.selectArea));
        // The picker is started for a result, and its intent is kept so the result can be
        // delivered against that request.
        Intent picker = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(SelectCity4SettingActivity.class.getName(), picker.getComponent().getClassName());
        // the letter index: a narrow column at the right edge, over the list and as tall as it
        SelectCity4SettingActivity cities = Robolectric.buildActivity(SelectCity4SettingActivity.class, picker).setup().get();
        View bar = cities.findViewById(R.id.fast_scroller), list = cities.findViewById(R.id.listView);
        // The scroller and list are measured only after layout settles.
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        assertTrue(Reading.shown(bar) && bar.getLeft() > list.getWidth() / 2 && bar.getRight() == list.getRight()
                && Reading.top(bar) == Reading.top(list) && bar.getHeight() == list.getHeight() && list.getHeight() > 300);
        // Instead of driving the picker, the test hands back a cityList JSON array of one city
        // with cityId 110100, and it later expects that same id in the saved subscription.
        Intent picked = new Intent().putExtra("cityList",
                "[{\"id\":110100,\"cityId\":110100,\"name\":\"北京市\",\"alias\":\"北京市\",\"provinceId\":11}]");
        shadowOf(s).receiveResult(picker, Activity.RESULT_OK, picked);
        Reading.tap(s.findViewById(R.id.btn_confirm));
        // isFinishing turning true shows that the save returned and the screen closed itself.
        Reading.idleUntil(s::isFinishing);

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The id is traced from the result extra to the server: cities[0].cityId in _subscribe
        // must be 110100.
        JsonObject saved = StubServer.get().store().find("users", "phone", OrdersTestSupport.LAWYER).getAsJsonObject("_subscribe");
        assertEquals(110100, saved.getAsJsonArray("cities").get(0).getAsJsonObject().get("cityId").getAsInt());
    }

    @Test
    public void theAssistantsChoiceIsSavedAndShownTickedOnReopening() {
        // the lawyer's push city, as 接单设置 saves it; the screen keeps it once the server's settings are in
        StubServer.get().store().find("users", "phone", OrdersTestSupport.LAWYER).add("_subscribe", JsonParser.parseString(
                "{\"orderTypes\":[1,2],\"cities\":[{\"cityId\":110100,\"name\":\"北京市\",\"provinceId\":11}]}"));
        // The same intent serves both launches, so the reopened screen is in assistant mode too.
        Intent assistant = new Intent().putExtra("setting", MainOpportunitySettingActivity.ASSISTANT);
        MainOpportunitySettingActivity settings = Robolectric.buildActivity(MainOpportunitySettingActivity.class, assistant).setup().get();
        // The tap waits until getMCityList holds the seeded city, so it acts on a screen that has
        // loaded the server's settings.
        Reading.idleUntil(() -> !settings.getMCityList().isEmpty());
        assertFalse(Reading.shown(settings.findViewById(R.id.ly_receive_setting))); // 接单设置 belongs to 协作设置
        // On this screen a tick is saved without a confirm tap, and the success toast marks the
        // reply.
        Reading.tap(settings.findViewById(R.id.checkBox2));
        Reading.idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // A freshly built activity has to read the tick back from the server, so its checked state
        // shows that the choice was stored.
        MainOpportunitySettingActivity reopened = Robolectric.buildActivity(MainOpportunitySettingActivity.class, assistant).setup().get();
        Reading.idleUntil(() -> !reopened.getMCityList().isEmpty());
        assertTrue(((CheckBox) reopened.findViewById(R.id.checkBox2)).isChecked());
    }

    @Test
    public void theTaxAgreementsFormOpensOnceItIsAgreedTo() {
        MainOpportunitySettingActivity settings = Robolectric.buildActivity(MainOpportunitySettingActivity.class).setup().get();
        Reading.tap(settings.findViewById(R.id.ly_tax_agreement));
        TaxAgreementActivity tax = Robolectric.buildActivity(TaxAgreementActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The confirm button is checked both before and after the agree tap, so the test covers
        // both sides of the gate.
        assertFalse(Reading.shown(tax.findViewById(R.id.btn_confirm)));
        Reading.tap(tax.findViewById(R.id.btn_agree));
        assertTrue(Reading.shown(tax.findViewById(R.id.btn_confirm)));
        // the bar heads the form: the name first, the bank's branch last of the fields it checks, then 确定
        View bar = tax.findViewById(R.id.main_toolbar), name = tax.findViewById(R.id.edt_name), branch = tax.findViewById(R.id.edt_openBank);
        Reading.idleUntil(() -> !bar.getRootView().isLayoutRequested());
        // Reading.top(bar) < bar.getHeight() keeps the toolbar within one bar's height of the top
        // of the screen.
        assertTrue(Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(name)
                && Reading.top(branch) + branch.getHeight() <= Reading.top(tax.findViewById(R.id.btn_confirm)));
    }

    @Test
    public void aFirstAgreementIsNotSentWithoutTheIdPhotos() {
        // The form is built with no intent extras.
        TaxAgreementActivity tax = Robolectric.buildActivity(TaxAgreementActivity.class).setup().get();
        TextView confirm = tax.findViewById(R.id.btn_confirm);
        // Waiting for this label keeps the taps below from running before the agreement state has
        // loaded.
        Reading.idleUntil(() -> "确认无误并提交".equals(confirm.getText().toString())); // no agreement yet
        Reading.tap(tax.findViewById(R.id.btn_agree));
        ((TextView) tax.findViewById(R.id.edt_name)).setText("李四");
        ((TextView) tax.findViewById(R.id.edt_idCard)).setText("110101199001011234");
        // The name and ID number are filled but no photo was chosen, so the front ID photo check
        // is the one that refuses.
        Reading.tap(confirm);
        assertEquals("请上传正面身份证照片", ShadowToast.getTextOfLatestToast());
    }
}
