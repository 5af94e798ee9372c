/*
 * Performs two WeChat OAuth calls over HTTP. getToken exchanges an authorization code for a token,
 * and getAccountInfo uses that token's access_token and openid to fetch the user's profile and
 * turn it into a SocialAccountInfo, so callers run them in that order. Each call builds its URL by
 * replacing bracketed placeholders in a template string, fetches it with HttpHelper, and maps the
 * JSON body onto a plain class with Gson.
 */
package com.pelrivel.readlaw.share;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrivel.readlaw.data.SocialAccountInfo;
import com.pelrivel.readlaw.data.WSConstant;
import com.yangpeiyong.common.http.HttpHelper;
import com.yangpeiyong.common.util.LogUtil;

public class WechatHelper {
    private static final int RETRY_TIME = 2;
    
    static final String url_get_token = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=[app_id]&secret=[app_secret]&code=[code]&grant_type=authorization_code";
    
    static final String url_refresh_token = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=[app_id]&grant_type=refresh_token&refresh_token=[REFRESH_TOKEN]";
    
    static final String url_get_userinfo = "https://api.weixin.qq.com/sns/userinfo?access_token=[ACCESS_TOKEN]&openid=[OPENID]";
    
    private HttpHelper mHttpHelper;
    
    private SocialAccountInfo mInfo;

    public WechatHelper(Context context) {
        mHttpHelper = new HttpHelper();
    }
    
    public WeChatTokenInfo getToken(String code) {
        LogUtil.logWithTag("wechat", "getToken");
        String strUrl = url_get_token.replace("[app_id]", WSConstant.WECHAT_APP_ID);
        strUrl = strUrl.replace("[app_secret]", WSConstant.WECHAT_APP_SECRET);
        strUrl = strUrl.replace("[code]", code);
        // The HTTP fetch sits outside the try; only parsing is guarded, so a body that is not a
        // JSON object is logged and yields null.
        String deStr = mHttpHelper.get(strUrl);
        WeChatTokenInfo token = null;
        try {
            JsonParser parser = new JsonParser();
            JsonObject obj = (JsonObject)parser.parse(deStr);
            Gson gson = new Gson();
            // Gson fills fields by matching JSON keys and skips the rest, so a JSON error reply
            // parses without exception into a token whose fields are null or 0.
            token = gson.fromJson(obj, WeChatTokenInfo.class);
        } catch (Exception e) {
            LogUtil.logWithTag("wechat", e.toString());
        }
        return token;
    }
    
    public SocialAccountInfo getAccountInfo(String token, String open_id) {
        String strUrl;
        WeChatUserInfo userInfo = null;
        try {
            strUrl = url_get_userinfo.replace("[ACCESS_TOKEN]", token);
            strUrl = strUrl.replace("[OPENID]", open_id);
            String deStr = mHttpHelper.get(strUrl);
            LogUtil.logWithTag("wechat", deStr);
            JsonParser jp = new JsonParser();
            JsonObject jo = (JsonObject)jp.parse(deStr);
            Gson gson = new Gson();
            userInfo = gson.fromJson(jo, WeChatUserInfo.class);
            // A fresh SocialAccountInfo replaces mInfo on each successful parse; because pid comes
            // from unionid, an error reply without that key gives a null pid rather than a null
            // result.
            mInfo = new SocialAccountInfo();
            mInfo.pid = userInfo.unionid;
            mInfo.platform = 2;
            mInfo.originalAvatarUrl = userInfo.headimgurl;
            mInfo.nickname = userInfo.nickname;
            LogUtil.logWithTag("wechat", "wechat.uid:" + userInfo.unionid);
        } catch (Exception e) {
            // Any exception here, including from the fetch, returns null, while mInfo keeps what
            // the last successful call stored.
            LogUtil.logWithTag("wechat", e.getLocalizedMessage());
            return null;
        }
        return mInfo;
    }
    
    
}
