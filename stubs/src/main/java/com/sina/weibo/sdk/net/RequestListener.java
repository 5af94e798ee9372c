// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.net.RequestListener): the outcome of a Weibo API request.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
