/*
 * Plain holder that Gson fills from WeChat's token JSON by field name.
 */
package com.pelrivel.readlaw.share;

public class WeChatTokenInfo {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
}
