/*
 * This test checks that the invoice entry on the consumption records screen opens the shared web
 * view activity on the invoice page for the logged-in user. The order-test support starts the stub
 * server and logs in the creator account. The test then reads that user's hanukkahUserId from the
 * server store and looks for it in the loaded URL's userInfo query parameter.
 */
package com.quavoria.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.hanukkah.opportunity.MainOpportunityCommonWebView;
import com.quavoria.opportunity.OrdersTestSupport;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** "开发票" on the consumption records opens the invoice page with the user's session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InvoiceTest {

    @Before
    public void setUp() throws Exception {
        // Starting and logging in go through the shared order-test support, while stopping goes
        // straight to StubServer.
        OrdersTestSupport.start();
        OrdersTestSupport.login(OrdersTestSupport.CREATOR);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theInvoiceButtonOpensTheInvoicePageForThisUser() {
        RecordsOfConsumptionActivity records = Robolectric.buildActivity(RecordsOfConsumptionActivity.class).setup().get();
        View bar = records.findViewById(R.id.layout_actionbar_no_shadow);
        // The title and the more entry must sit in one row of the bar, while the save entry and
        // the image entry stay hidden.
        Reading.oneRow(bar, Reading.shown(bar, "消费记录"), records.findViewById(R.id.txt_more));
        assertFalse(Reading.shown(bar.findViewById(R.id.txtSave)) || Reading.shown(bar.findViewById(R.id.imgMore)));
        // The invoice entry is found by its text inside the bar.
        Reading.tap(Reading.shown(bar, "开发票"));
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(MainOpportunityCommonWebView.class.getName(), next.getComponent().getClassName());

        MainOpportunityCommonWebView web = Robolectric.buildActivity(MainOpportunityCommonWebView.class, next).setup().get();
        // The URL checked is the last one the WebView shadow recorded as loaded, parsed so its
        // query can be read.
        Uri loaded = Uri.parse(shadowOf((WebView) web.findViewById(R.id.collaborationCommonWebview)).getLastLoadedUrl());
        // The page must sit under the configured collaboration base URL followed by open/invoice.
        // The URL itself serves as the failure message.
        assertTrue(loaded.toString(), loaded.toString().startsWith(web.getString(R.string.collaboration_url) + "open/invoice"));
        String userId = StubServer.get().store().find("users", "phone", OrdersTestSupport.CREATOR).get("hanukkahUserId").getAsString();
        // userInfo only has to contain the user's id, not equal it.
        assertTrue(loaded.getQueryParameter("userInfo"), loaded.getQueryParameter("userInfo").contains(userId));
    }
}
