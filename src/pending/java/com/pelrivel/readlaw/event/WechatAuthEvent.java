package com.pelrivel.readlaw.event;

/**
 * WeChat's answer to a sign-in request: errCode 0 with an authorization code, -2 cancelled.
 */
public class WechatAuthEvent {
    public int errCode;
    public String code;

    public WechatAuthEvent(int errCode, String code) {
        this.errCode = errCode;
        this.code = code;
    }
}
