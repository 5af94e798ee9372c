// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler): sign-in through the Weibo app. No
// Weibo sign-in can be made here, so authorize() answers that it failed.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onWeiboException(new WeiboException("微博登录不可用")));
    }

    /** The Weibo app's sign-in result; none comes here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
