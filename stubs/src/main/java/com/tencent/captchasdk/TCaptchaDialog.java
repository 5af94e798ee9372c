// Stand-in for Tencent Captcha (com.tencent.captchasdk.TCaptchaDialog): the dialog that runs Tencent's captcha
// page. That service can't be reached here, so once shown the dialog answers the captcha's error outcome
// (ret -1001, with the reason in "info"); it never answers success.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("ret", -1001);
                result.put("info", "验证服务不可用");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (listener != null) listener.onVerifyCallback(result);
        });
    }
}
