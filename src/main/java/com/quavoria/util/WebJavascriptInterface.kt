/*
 * Bridges WebView pages and native code. The two script builders attach image click handlers that
 * call back through window.imageListener. WebJavascriptInterface exposes methods that pages call
 * for payment results, closing the page, login, images and phone calls. A step that needs the
 * Activity is skipped when context is null.
 */
package com.quavoria.util

import com.pelrivel.readlaw.App
import android.app.Activity
import android.text.TextUtils
import android.webkit.JavascriptInterface
import college.utils.NativeRouter
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.user.account.PaymentH5Activity
import org.greenrobot.eventbus.EventBus

fun showBigPicture(url: String) {

    ShowPictureUtil.start(App.context, url, null)

}

/**
 * Every img gets an onclick that passes its src attribute to openCourseImage.
 */
fun getCourseImageUrlByJs(): String {
    return "javascript:(function (){\n" +
        "  var objs =  document.getElementsByTagName('img'); \n" +
        "  for(var i= 0;i<objs.length;i++){\n" +
        "    objs[i].onclick=function(event){\n" +
        "      window.imageListener.openCourseImage(event.target.attributes[\'src\'].value);\n" +
        "    }\n" +
        "  }\n" +
        "})()"
}


/**
 * Images whose parent node is an A element are left alone, and every other image calls openImage.
 */
fun getImageUrlByJs(): String {
    return "javascript:(function(){var objs = document.getElementsByTagName('img');for(var i=0;i<objs.length;i++)  {" +
        "if(objs[i].parentNode.nodeName!='A'){objs[i].onclick=function(event){window.imageListener.openImage(event.target.attributes['src'].value)}}}})()"
}

class WebJavascriptInterface(var context: Activity? = null) {
    /**
     * Only a PaymentH5Activity host receives the result, as result and orderId.
     */
    @JavascriptInterface
    fun onPaymentResult(result: Boolean, msg: String, orderId: String) {
        context?.let {
            if (it is PaymentH5Activity) {
                it.payResult(result, orderId)
            }
        }
    }

    @JavascriptInterface
    fun onHidenBottom(hidden: Boolean){
        // The event is posted over EventBus under COURSE_DETAIL_BOTTOM_STATE, so it needs no host
        // Activity.
        EventBus.getDefault().post(RxBusUpdateResult("COURSE_DETAIL_BOTTOM_STATE",hidden))
    }
    /**
     * 提交成功后结束当前页面
     */
    @JavascriptInterface
    fun finishActivity() {
        FixedToastUtils.show(App.context,"已提交成功")
        context?.let {
            it.finish()
        }
    }

    /**
     * 跳转到登录页面
     */
    @JavascriptInterface
    fun startLogin() {
        // Login opens only when no user is cached, so the call does nothing for a logged-in user.
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        if (loginUserInfo == null) {
            context?.let {
                NativeRouter.openLogin(it)
            }
        }
    }

    /**
     * 显示大图
     */
    @JavascriptInterface
    fun openImage(imgUrl: String) {
        if (!TextUtils.isEmpty(imgUrl)) {
            showBigPicture(imgUrl)
        }
    }

    @JavascriptInterface
    fun callSbByPhone(phone: String) {
        context?.let {
            CommonUtils.callToSb(it, phone)
        }
    }

    @JavascriptInterface
    fun openCourseImage(imgUrl: String) {
        if (!TextUtils.isEmpty(imgUrl)) {
            showBigPicture(imgUrl)
        }
    }

    companion object {
        /**
         * The script builders above call window.imageListener, which matches this value.
         */
        var jsName = "imageListener"
        const val jsCallApp = "jsCallApp"
    }

    interface OnWebCallNativeListener {
        fun onCall()
    }
}
