// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage): a share of text, image and a
// media object together.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
