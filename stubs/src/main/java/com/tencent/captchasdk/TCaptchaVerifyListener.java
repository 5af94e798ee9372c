// Stand-in for Tencent Captcha (com.tencent.captchasdk.TCaptchaVerifyListener): the captcha's outcome, a JSON
// object whose "ret" is 0 on success.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
