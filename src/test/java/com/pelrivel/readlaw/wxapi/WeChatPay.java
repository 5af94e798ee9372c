package com.pelrivel.readlaw.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.pelrivel.readlaw.util.WxHolder;
import com.quavoria.victory.Reading;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WeChat's part in a payment (WeChat is not here): it takes the app's PayReq and answers WXPayEntryActivity. */
public final class WeChatPay {
    private static PayReq sent;

    /** Notes the PayReq that the app's WeChat API is given; the API still does all it did. */
    public static void watch() {
        sent = null;
        IWXAPI api = WxHolder.wxApi;
        WxHolder.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    if (args != null && args[0] instanceof PayReq) sent = (PayReq) args[0];
                    return method.invoke(api, args);
                });
    }

    /** Once the app has sent its PayReq, starts WXPayEntryActivity with the PayResp as WeChat does, and sees it close. */
    public static void answer(int errCode) {
        Reading.idleUntil(() -> sent != null);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = sent.prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class.getName())
                .putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                // the checksum WeChat's message channel adds (the SDK's MMessageActV2 sends it the same way)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, 0, "com.tencent.mm"));
        // WeChat can start only a declared, exported activity
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
    }

    private WeChatPay() {
    }
}
