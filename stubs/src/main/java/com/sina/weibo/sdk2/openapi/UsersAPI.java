// Stand-in for the old Weibo SDK (com.sina.weibo.sdk2.openapi.UsersAPI): Weibo's user profile API. It needs a
// signed-in session, which can't be had here, so show() answers that it failed.
package com.sina.weibo.sdk2.openapi;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {
    public UsersAPI(Oauth2AccessToken accessToken) {
    }

    public void show(long uid, RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onWeiboException(new WeiboException("未登录微博")));
    }
}
