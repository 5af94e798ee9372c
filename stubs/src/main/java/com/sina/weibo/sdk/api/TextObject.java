// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.api.TextObject): the text of a Weibo share.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
