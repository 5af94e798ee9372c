/*
 * Sets up and tears down WebViews. configureWebView enables JavaScript, wide-viewport fitting, DOM
 * storage and zoom. It also exposes a CommonWebJavaScriptUtil to page scripts under the name
 * onJsCallNative. clearWebView stops and destroys the view.
 */
package extension

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

import com.quavoria.util.CommonWebJavaScriptUtil

fun WebView.clearWebView() {
    stopLoading()
    clearCache(true)
    clearHistory()
    removeAllViewsInLayout()
    removeAllViews()
    // destroy comes last, after loading stops and children are removed; the WebView must not be
    // used after this call.
    destroy()
}

@SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
fun WebView.configureWebView(
    activity: Context? = null,
    userId: String? = "无"
) {
    // 启用JavaScript
    settings?.javaScriptEnabled = true

    // 开启适配
    settings?.loadWithOverviewMode = true
    // Overview mode with a wide viewport zooms pages out until their width fits the view.
    settings?.useWideViewPort = true

    // 添加JavaScript接口
    addJavascriptInterface(
        CommonWebJavaScriptUtil(activity, userId),
        "onJsCallNative"
    )

    // 设置窗口布局方式和内容加载方式
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
    settings.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存，每次都重新加载

    // 其他设置
    settings.domStorageEnabled = true
    // Zoom support only takes effect with a zoom control or gesture setting enabled as well.
    settings.allowContentAccess = true
    settings.setSupportZoom(true)
    isClickable = true
}
