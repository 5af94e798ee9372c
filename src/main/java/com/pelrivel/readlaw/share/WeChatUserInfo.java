/*
 * Field names match the JSON keys exactly, so Gson fills them by name; sex is read as an int.
 */
package com.pelrivel.readlaw.share;

// 微信 userinfo 接口返回的用户信息
public class WeChatUserInfo {
    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
}
