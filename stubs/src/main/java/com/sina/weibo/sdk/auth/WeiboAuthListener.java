// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.auth.WeiboAuthListener): the outcome of a Weibo sign-in.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
