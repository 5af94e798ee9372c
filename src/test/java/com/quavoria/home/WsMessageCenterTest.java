/*
 * Drives the message centre and the order-assistant screens through Robolectric, with a reader
 * logged in before each test and Reading stopped after it. The first test opens the subject list
 * and follows the first row's intent into MessageListActivity. It then feeds three IM messages
 * through receive and builds the list again from that intent to check the rendered rows. The
 * second test chains screens: each tap's started intent is passed to Robolectric.buildActivity for
 * the next screen, and picker results are handed back with receiveResult, so no real activity
 * stack is involved.
 */
package com.quavoria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.found.message.MessageListActivity;
import com.quavoria.network.RestClient;
import com.quavoria.opportunity.main.MainOpportunityAssistantActivity;
import com.quavoria.opportunity.main.MainOpportunitySettingActivity;
import com.quavoria.opportunity.main.MainOrderAssistantActivity;
import com.quavoria.opportunity.order.list.AllOrderListActivity;
import com.quavoria.opportunity.order.list.MyOrderListActivity;
import com.quavoria.opportunity.order.list.SelectCityActivity;
import com.quavoria.service.ws.CustomConversationEventHandler;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import cn.leancloud.im.v2.messages.LCIMTextMessage;

/** The message centre lists the reader's subjects and opens the messages of one: cards, texts and card lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WsMessageCenterTest {

    @Before
    public void setUp() throws Exception {
        Reading.start();
        // Both tests rely on this session; the second one later marks this same account as a
        // cooperation lawyer in the stub store.
        Reading.login("13800000001");
    }

    @After
    public void tearDown() {
        Reading.stop();
    }

    /** An IM message for the subject, written with ' for ". */
    private static void receive(String topic, String id, int type, String body) {
        LCIMTextMessage message = new LCIMTextMessage();
        // The JSON is written with single quotes, and every ' becomes " afterwards, including the
        // \' escapes inside body. For example, receive("t", "c1", 1, "'x':1") yields
        // {"type":5,...,"payload":{"messageInfo":{"id":"c1","subjectId":"t","type":1,"x":1}}}. The
        // outer type is fixed at 5; only the inner messageInfo type varies.
        message.setText(("{'type':5,'publishDate':'2024-06-01 10:00:00','payload':{'messageInfo':{'id':'" + id
                + "','subjectId':'" + topic + "','type':" + type + "," + body + "}}}").replace('\'', '"'));
        // The handler is called directly, with null for its other two arguments, so no IM
        // connection is needed.
        new CustomConversationEventHandler().onMessage(message, null, null);
    }

    @Test
    public void listsTheSubjectsAndShowsTheMessagesOfOne() {
        WsMessageCenterActivity centre = Robolectric.buildActivity(WsMessageCenterActivity.class).setup().get();
        RecyclerView subjects = centre.findViewById(R.id.subjectListView);
        // Until the subjects' icons are loaded and laid out.
        Reading.idleUntil(() -> subjects.getChildCount() > 0 && !subjects.isLayoutRequested()
                && ((ImageView) subjects.getChildAt(0).findViewById(R.id.msgIcon)).getDrawable() != null);
        // notifications are on: the bar that asks to turn them on stays hidden
        assertFalse(Reading.shown(centre.findViewById(R.id.openPush)));
        // The stub data yields exactly five subjects.
        assertEquals(5, subjects.getChildCount());
        for (int i = 0; i < 5; i++) {
            View row = subjects.getChildAt(i);
            // Each row must be visible, have height and end inside the list, so all five fit on
            // the 360x640dp screen set by @Config.
            assertTrue(row.isShown() && row.getHeight() > 0 && row.getBottom() <= subjects.getHeight());
        }

        Reading.tap(subjects.getChildAt(0));
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), open.getComponent().getClassName());
        // This topicId is reused as the subjectId of every message sent below.
        String topic = open.getStringExtra("topicId");
        assertNotNull(topic);
        // Built before any message arrives, so the empty-state layout must be visible.
        MessageListActivity empty = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_include_empty_4_message_center).getVisibility());

        // The types are 1 for a single card, 3 for a simple message whose content is itself a JSON
        // string (its inner quotes are escaped as \'), and 2 for a multi card.
        receive(topic, "c1", 1, "'singleCard':{'title':'新课上线','buttonTxt':'查看','url':'articleId=a2'}");
        receive(topic, "c2", 3, "'simpleMessage':{'content':'{\\'title\\':\\'订单提醒\\',\\'description\\':\\'有律师回应了您的订单\\',\\'sendTime\\':1717200000000}'}");
        receive(topic, "c3", 2, "'multiCard':{'title':'本周精选','cards':[{'title':'合同纠纷指南'}]}");
        // A second instance from the same intent loads after the three messages exist. The first
        // instance, built while the topic was empty, is not reused.
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        RecyclerView rows = messages.findViewById(R.id.recyclerView);
        Reading.idleUntil(() -> rows.getChildCount() == 3);
        // For the multi card only its inner card's title is checked, and for the simple message
        // only its description.
        for (String text : new String[]{"新课上线", "有律师回应了您的订单", "合同纠纷指南"}) {
            ArrayList<View> found = new ArrayList<>();
            rows.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // A size of exactly 1 also catches a text drawn twice, such as a card title repeated
            // in its own row.
            assertTrue(text, found.size() == 1 && found.get(0).isShown() && found.get(0).getHeight() > 0);
        }
        Reading.tap(Reading.shown(rows, "新课上线")); // the card around it opens its link
        // The card's url 'articleId=a2' has to reach the started activity as the articleId extra
        // "a2".
        assertEquals("a2", shadowOf(messages).getNextStartedActivity().getStringExtra("articleId"));
    }

    /** The order assistants (as a subject's row opens them) show each row's words, and a tap opens its screen. */
    @Test
    public void theAssistantsRowsOpenTheirScreens() {
        // One topic intent serves both assistant screens built in this test.
        Intent topic = new Intent().putExtra("topicId", "assistant-new").putExtra("topicType", 1);
        MainOrderAssistantActivity order = Robolectric.buildActivity(MainOrderAssistantActivity.class, topic).setup().get();
        Reading.tap(Reading.shown(order.getWindow().getDecorView(), "我的订单"));
        Intent mine = shadowOf(order).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), mine.getComponent().getClassName());
        // as a cooperation lawyer: the tabs read 我的发单 (n) and 我的接单 (n), and the chosen one is marked
        StubServer.get().store().find("users", "phone", "13800000001").addProperty("isCooperationLawyer", true);
        UserSessionCache.INSTANCE.setUserIdentity(Reading.await(RestClient.Companion.get().getNewUserIdentity()));
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class, mine).setup().get();
        TextView taken = orders.findViewById(R.id.txt_taker_count);
        Reading.idleUntil(() -> taken.length() > 0);
        View screenOfOrders = orders.getWindow().getDecorView(), publishMark = orders.findViewById(R.id.view_creator_select), takeMark = orders.findViewById(R.id.view_taker_select);
        // The taker count must be digits in parentheses, for example "(0)" or "(12)".
        assertTrue(Reading.shown(screenOfOrders, "我的发单") != null && Reading.shown(screenOfOrders, "我的接单") != null && taken.getText().toString().matches("\\(\\d+\\)"));
        // a coloured mark under the chosen tab only, and the list below keeps its room
        assertTrue("page 0 marked", Reading.shown(publishMark) && publishMark.getBackground() != null && !Reading.shown(takeMark) && Reading.shown(orders.findViewById(R.id.viewPager)));
        Reading.tap(orders.findViewById(R.id.tab_take));
        // Tapping the taker tab moves the mark, leaving only takeMark shown.
        assertTrue("page 1 marked", Reading.shown(takeMark) && !Reading.shown(publishMark));
        MainOpportunityAssistantActivity assistant = Robolectric.buildActivity(MainOpportunityAssistantActivity.class, topic).setup().get();
        View screen = assistant.getWindow().getDecorView();
        Reading.tap(Reading.shown(screen, "我的订单"));
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(assistant).getNextStartedActivity().getComponent().getClassName());
        Reading.tap(Reading.shown(screen, "全部订单"));
        Intent all = shadowOf(assistant).getNextStartedActivity();
        assertEquals(AllOrderListActivity.class.getName(), all.getComponent().getClassName());
        // before a choice, the city and type rows say what each picks
        AllOrderListActivity allOrders = Robolectric.buildActivity(AllOrderListActivity.class, all).setup().get();
        TextView city = allOrders.findViewById(R.id.txt_city), type = allOrders.findViewById(R.id.txt_order_type);
        // Both hints are joined with one space, so "城市" and "类型" must each stand alone, and both
        // fields start with no text.
        assertEquals("城市 类型", city.getHint() + " " + type.getHint());
        assertTrue(Reading.shown(city) && city.length() == 0 && Reading.shown(type) && type.length() == 0);
        // the city row's picker: its hot 上海 lists 上海's one order, its 全国 lists all three again
        UserSessionCache.INSTANCE.setProvinces(Reading.await(RestClient.Companion.get().provinces())); // as MainActivity's start caches them
        RecyclerView listed = allOrders.findViewById(R.id.recyclerView);
        Reading.idleUntil(() -> listed.getChildCount() > 0);
        // Two rounds: 上海 is expected to leave 1 order in the list, then 全国 to bring back all 3.
        for (String pick : new String[] {"上海", "全国"}) {
            Reading.tap(city);
            ShadowActivity.IntentForResult open = shadowOf(allOrders).getNextStartedActivityForResult();
            SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, open.intent).setup().get();
            // 全国 is the first row, the hot cities the third
            Reading.tap(Reading.shown(((ListView) picker.findViewById(R.id.listView)).getChildAt(pick.equals("全国") ? 0 : 2), pick));
            // The picker's result intent is delivered to allOrders by hand with result code 0.
            shadowOf(allOrders).receiveResult(open.intent, 0, shadowOf(picker).getResultIntent());
            // Waits on both the city text and the row count, for example "上海" with 1 row, so a
            // stale list from the previous pick cannot pass.
            Reading.idleUntil(() -> city.getText().toString().equals(pick) && listed.getChildCount() == (pick.equals("全国") ? 3 : 1));
        }
        Reading.tap(Reading.shown(screen, "协作设置"));
        // getIntExtra falls back to 0 when the extra is missing, so the setting extra must be
        // present and equal OPPORTUNITY.
        assertEquals(MainOpportunitySettingActivity.OPPORTUNITY, shadowOf(assistant).getNextStartedActivity().getIntExtra("setting", 0));
    }
}
