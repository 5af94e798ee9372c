/*
 * Launches a WeChat mini program through the OpenSDK: the companion creates an API object for the
 * app id, registers it, then sends a WXLaunchMiniProgram request.
 */
package com.quavoria.util

import android.content.Context
import android.os.Bundle
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.quavoria.core.BaseActivity
import org.json.JSONObject

class MiniProgramUtil : BaseActivity() {
    companion object {
        fun launchMiniProgram(
            context: Context,
            userName: String?,
            path: String?,
            miniProgramType: Int?,
            map: Map<String, Any>?
        ) {
            val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
            api.registerApp("YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = userName
            req.path = path
            // A null type becomes 0, the OpenSDK value for the release mini program.
            req.miniprogramType = miniProgramType ?: 0
            api.sendReq(req)
        }

        // bundle 转 json 对象
        private fun bundleToJsonObject(bundle: Bundle): JSONObject {
            val json = JSONObject()
            // Copies each key whose value is non-null; keys with null values are left out of the
            // JSON.
            for (key in bundle.keySet()) {
                bundle[key]?.let {
                    json.put(key, it)
                }
            }

            return json
        }
    }
}
