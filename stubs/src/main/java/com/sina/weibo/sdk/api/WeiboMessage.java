// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.api.WeiboMessage): a share of one object.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
