/*
 * Drives the Wx login. authorize exchanges a code for the user's Wx auth info, WxAuthCallback
 * passes that info's unionId to loginByCode, and WxLoginCallback then either stores the logged-in
 * session or opens WxBindPhoneActivity when the server reports that a phone must be bound. In both
 * requests, an error shows a toast only when it is a QuavoRiaThrowable. startWxAuth registers the
 * app with the Wx API and hands that API to WXEntryActivity.onAuthWX.
 */
package com.quavoria.user.refactor

import android.app.Activity
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.wxapi.WXEntryActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.WxAuthInfoResponse
import com.quavoria.network.data.WxLoginResultResponse
import com.quavoria.user.LoginActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LeanCloudCreateConnectUtil
import com.quavoria.util.PreferencesUtils
import org.greenrobot.eventbus.EventBus

object WxLoginHelper {

    class WxAuthCallback(private val activity: Activity) : (WxAuthInfoResponse?) -> Unit {
        override fun invoke(info: WxAuthInfoResponse?) {
            onAuthInfo(info)
        }

        fun onAuthInfo(info: WxAuthInfoResponse?) {
            info?.let {
                // A null info or a null unionId ends the flow without any message.
                info.unionId?.let {
                    loginByCode(activity, it, info)
                }
            }
        }
    }

    class WxLoginCallback(
        private val activity: Activity,
        private val wxInfo: WxAuthInfoResponse
    ) : (WxLoginResultResponse) -> Unit {
        override fun invoke(result: WxLoginResultResponse) {
            onLoginResult(result)
        }

        fun onLoginResult(result: WxLoginResultResponse) {
            // Only an explicit false logs in directly; a null needBind also falls to the bind
            // branch.
            if (result.needBind == false) {
                UserSessionCache.setLoginUserInfo(result.userInfo)
                // Only a LoginActivity host saves the token, posts message_login, opens the
                // connection and closes; any other host only gets the wechat_login_success event.
                if (activity is LoginActivity) {
                    PreferencesUtils.setPreference(
                        App.context,
                        "user.token",
                        result.userInfo?.token ?: ""
                    )
                    EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
                    LeanCloudCreateConnectUtil.createConnect()
                    activity.finish()
                } else {
                    EventBus.getDefault().post(RxBusUpdateResult("wechat_login_success", null))
                }
            } else {
                // 绑定手机号
                WxBindPhoneActivity.start(activity, wxInfo.unionId, wxInfo.openId, Gson().toJson(wxInfo))
            }
        }
    }

    /**
     * Errors from the auth-code request are shown as a toast.
     */
    fun authorize(activity: Activity, code: String) {
        val call = RestClient.get().wxAuthCode(code)
        // The callback keeps the activity so that loginByCode and the toasts can use it later.
        val handler = WxAuthCallback(activity)
        call.subscribe(
            { handler(it) },
            {
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(activity, it.msg)
                }
            }
        )
    }

    fun startWxAuth() {
        val api = WXAPIFactory.createWXAPI(App.context, "WECHAT_APP_ID_PLACEHOLDER", true)
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER")
        // The WXAPI instance is handed to a WXEntryActivity created here.
        val activity = WXEntryActivity()
        activity.onAuthWX(api)
    }

    private fun loginByCode(activity: Activity, code: String, wxInfo: WxAuthInfoResponse){
        // The code parameter receives the unionId from WxAuthCallback, not the code passed to
        // authorize.
        val call = RestClient.get().wxLoginByCode(code)
        val callback = WxLoginCallback(activity, wxInfo)
        call.subscribe(
            { callback(it) },
            {
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(activity, it.msg)
                }
            }
        )
    }
}
