/*
 * Fetches WeChat sign-in data over HTTP GET. getToken exchanges an authorization code for a
 * WeChatTokenInfo, and getAccountInfo uses an access token and openid to load the user's profile
 * and map it onto a SocialAccountInfo. Both methods fill the bracketed markers in the companion's
 * URL templates with String.replace and send the request through the shared HttpHelper. Gson then
 * decodes the JSON body, and the method returns null when an exception is thrown inside its try
 * block.
 */
package com.quavoria.share

import com.pelrivel.readlaw.share.WeChatTokenInfo
import com.pelrivel.readlaw.share.WeChatUserInfo
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavoria.core.WSConstant
import com.quavoria.data.SocialAccountInfo
import com.quavoria.network.HttpHelper

class WechatHelper(context: Context) {

    private var mInfo: SocialAccountInfo? = null
    private val mHttpHelper: HttpHelper

    init {
        mHttpHelper = HttpHelper()
    }

    fun getAccountInfo(token: String, openId: String): SocialAccountInfo? {
        try {
            val userinfo_url = WechatHelper.url_get_userinfo.replace("[ACCESS_TOKEN]", token).replace("[OPENID]", openId)
            val userinfo_resp = mHttpHelper.sendDataGet(userinfo_url)
            val gson = Gson()
            val parser = JsonParser()
            // The cast throws ClassCastException if the body is a JSON array or primitive, and the
            // catch turns that into a null result.
            val userinfo_json = parser.parse(userinfo_resp) as JsonObject

            val weChatUserInfo = gson.fromJson(userinfo_json, WeChatUserInfo::class.java)
            // mInfo is replaced on every call before its fields are set, so it holds the object
            // from the latest attempt, including one that failed partway.
            mInfo = SocialAccountInfo()
            with(mInfo!!) {
                // The profile's unionid, not the openId argument, becomes pid; a missing
                // headimgurl throws at the !! and the method returns null.
                pid = weChatUserInfo.unionid
                platform = WSConstant.typeTwo
                originalAvatarUrl = weChatUserInfo.headimgurl!!
                nickname = weChatUserInfo.nickname
            }
            return mInfo
        } catch (e: Exception) {
        }

        return null
    }

    fun getToken(code: String): WeChatTokenInfo? {
        val token_url = WechatHelper.url_get_token.replace("[app_id]", "YOUR_WECHAT_APP_ID").replace("[app_secret]", "YOUR_WECHAT_APP_SECRET")
                .replace("[code]", code)
        // Only the parsing below sits inside the try, so an exception from this request call
        // reaches the caller.
        val token_response = mHttpHelper.sendDataGet(token_url)
        try {

            val gson = Gson()
            val parser = JsonParser()
            val token_json = parser.parse(token_response) as JsonObject

            return gson.fromJson(token_json, WeChatTokenInfo::class.java)
        } catch (e: Exception) {
        }

        return null
    }

    companion object {
        /**
         * Request templates whose bracketed markers are swapped in literally by String.replace.
         */
        internal val url_get_token = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=[app_id]&secret=[app_secret]&code=[code]&grant_type=authorization_code"
        internal val url_refresh_token = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=[app_id]&grant_type=refresh_token&refresh_token=[REFRESH_TOKEN]"
        internal val url_get_userinfo = "https://api.weixin.qq.com/sns/userinfo?access_token=[ACCESS_TOKEN]&openid=[OPENID]"
    }


}
