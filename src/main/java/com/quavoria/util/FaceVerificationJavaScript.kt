/*
 * Receives JSON messages from a WebView's JavaScript through postMessage, parses them with Gson
 * into JsResult, and reacts by event name by closing the hosting Activity, switching MainActivity
 * to tab 3, or starting NewVerificationWebViewActivity.
 */
package com.quavoria.util

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.pelrivel.readlaw.MainActivity
import com.quavoria.user.authentication.NewVerificationWebViewActivity

/**
 * context must be an Activity for the face-auth branch, since it is cast before finish() is
 * called.
 */
class FaceVerificationJavaScript(var context: Context) {

    @JavascriptInterface
    fun postMessage(message: String?) {
        val jsResult = message?.let { Gson().fromJson(it, JsResult::class.java) }
        jsResult?.let {
            when (it.eventName) {
                "on_face_auth_back" -> {
                    val type = it.data?.type
                    when (type) {
                        // Types 1 and 2 only close the page; any other or null type is ignored.
                        1, 2 -> {
                            (context as Activity).finish()
                        }
                        3 -> {
                            MainActivity.startWithTab(context, 3)
                            (context as Activity).finish()
                        }
                    }
                }
                "on_lawyer_auth_re_auth_flow" -> {
                    NewVerificationWebViewActivity.start(context, "", false, "身份认证")
                }
            }
        }
    }

}
