// Stand-in for the old Weibo SDK (com.sina.weibo.sdk.api.WebpageObject): a web page shared to Weibo.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
