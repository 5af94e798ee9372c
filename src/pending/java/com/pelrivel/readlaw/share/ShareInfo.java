package com.pelrivel.readlaw.share;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * These are static, process-wide handles. Each stays null until assigned and is shared by every
 * caller.
 */
public class ShareInfo {
    
    public static QQShare mQQShare;
    
    public static IWXAPI mWechatAPI;
    
    public static Oauth2AccessToken mAccessToken;
    
    public static SsoHandler mSsoHandler;

    public static Tencent mTencent;
}
