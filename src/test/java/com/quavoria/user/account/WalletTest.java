/*
 * Checks the wallet from balance to paid recharge, with the stub server started and a login made
 * before each test, and the cached login cleared and the server stopped after it. The test seeds a
 * coin count on the stored user, opens the account screen, and checks the balance, the two amounts
 * and the on-screen order of bar, balance, amounts and pay button. It then picks an amount and
 * taps pay, which stops at the WeChat toast, so the H5 payment screen is built directly. An unpaid
 * recharge order is written into the stub store and reported through the page's JavaScript bridge.
 * The result is fed back to the account screen twice, once unpaid and once after the stub marks
 * the order paid, and the record screen must then list one recharge.
 */
package com.quavoria.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.util.WebJavascriptInterface;
import com.quavoria.user.AccountTesting;
import com.quavoria.victory.Reading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The wallet shows the coin balance and the amounts; a recharge made on the pay page stays unpaid until billing says so, then is listed. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void startServer() throws Exception {
        // The server must be up before logging in, since the login is made against it.
        StubServer.start();
        AccountTesting.logIn("13800000001", "123456");
    }

    @After
    public void stopServer() {
        // The session singleton outlives the activity, so it is emptied here to keep a later test
        // from starting logged in.
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        StubServer.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRechargeStaysUnpaidUntilBillingSaysSo() throws Exception {
        // 200 coins are shown as 2.00, and the 6 coins of the recharge later make 206, shown as
        // 2.06.
        StubServer.get().store().find("users", "phone", "13800000001").addProperty("coins", 200);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Waits for the loads the screen started, so the balance and amounts read below are filled
        // in.
        AccountTesting.settle();
        assertEquals("2.00", ((TextView) account.findViewById(R.id.balanceTxt)).getText().toString());
        RecyclerView amounts = account.findViewById(R.id.rechargeRecyclerView);
        assertEquals(2, amounts.getAdapter().getItemCount());
        // the action bar heads the wallet, the balance and the amounts under it, 确认支付 below them on the screen
        View bar = account.findViewById(R.id.layout_actionbar4course), balance = account.findViewById(R.id.balanceTxt), confirm = account.findViewById(R.id.confirmPay);
        // Waits for both amount rows to be laid out and no layout to be pending, since tops read
        // earlier could be stale or zero.
        Reading.idleUntil(() -> amounts.getChildCount() == 2 && !bar.getRootView().isLayoutRequested());
        // The message carries all four tops for a failing run; each block must end at or above the
        // next one's top, the bar must start within its own height of the screen top, and the pay
        // button must end inside the root view.
        assertTrue("bar " + Reading.top(bar) + ", balance " + Reading.top(balance) + ", amounts " + Reading.top(amounts) + ", pay " + Reading.top(confirm),
                Reading.top(bar) < bar.getHeight() && Reading.top(bar) + bar.getHeight() <= Reading.top(balance)
                && Reading.top(balance) + balance.getHeight() <= Reading.top(amounts) && Reading.top(amounts) + amounts.getHeight() <= Reading.top(confirm)
                && Reading.top(confirm) + confirm.getHeight() <= confirm.getRootView().getHeight());
        // The first row is the 6.00 amount, which the pay label repeats.
        Reading.tap(amounts.getChildAt(0));
        assertEquals("支付金额：6.00元", ((TextView) account.findViewById(R.id.payNum)).getText().toString());
        Reading.tap(confirm);
        assertEquals("请检查是否已安装微信客户端", AccountTesting.lastToast()); // past the token and amount checks; WeChat is not here

        // The channel and versionNum in this JSON come back in the query of the loaded URL.
        Intent toPay = new Intent(account, PaymentH5Activity.class)
                .putExtra("PAY_AMOUNT", "{\"versionNum\":1,\"pamount\":6,\"coinAmount\":6,\"extraAmount\":0,\"channel\":1}");
        PaymentH5Activity pay = Robolectric.buildActivity(PaymentH5Activity.class, toPay).setup().get();
        ShadowWebView page = shadowOf((WebView) pay.findViewById(R.id.webView));
        // Only the prefix is compared, since the token's value is not fixed by the test.
        assertTrue(page.getLastLoadedUrl().startsWith(account.getString(R.string.college_h5_url) + "pment?channel=1&versionNum=1&token="));

        // The cashier page made the order at the billing service and reports back through its bridge.
        JsonObject order = new JsonObject();
        // The owner is the logged-in user's id, so the order belongs to this account.
        order.addProperty("_owner", UserSessionCache.INSTANCE.getLoginUserInfo().getUserId());
        order.addProperty("kind", "recharge");
        order.addProperty("payResult", 0);
        // The amount and coins match the 6.00 row picked above.
        order.addProperty("amount", 6);
        order.addProperty("coins", 6);
        // The store returns the added object with an orderId, which the bridge call reports.
        String orderId = StubServer.get().store().add("payOrders", order).get("orderId").getAsString();
        ((WebJavascriptInterface) page.getJavascriptInterface(WebJavascriptInterface.jsCallApp)).onPaymentResult(false, "", orderId);
        // The bridge callback must finish the payment screen with RESULT_OK for the account screen
        // to act on it.
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        // The account screen gets the result by a direct call with its own request code and the
        // pay screen's result intent.
        account.onActivityResult(account.getMRequestCode(), Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        // The dialog's finish button starts the order check, which settle then waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.payFinish).performClick();
        AccountTesting.settle();
        // With the order still unpaid the check reports failure.
        assertEquals("充值失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.payTxt)).getText().toString());

        // Marks the same order paid, so the same result delivered again now reports success.
        StubServer.get().setPaid(orderId);
        account.onActivityResult(account.getMRequestCode(), Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        ShadowDialog.getLatestDialog().findViewById(R.id.payFinish).performClick();
        AccountTesting.settle();
        assertEquals("充值成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.payTxt)).getText().toString());
        assertEquals("2.06", ((TextView) account.findViewById(R.id.balanceTxt)).getText().toString());

        // The paid recharge is listed among the recharge records.
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        AccountTesting.settle();
        // One row: only the paid recharge is listed.
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rechargeRecordRecyclerView)).getAdapter().getItemCount());
    }
}
