/*
 * Hosts a WebView that loads the URL from the "WEB_URL" extra and is normally started through the
 * companion start method. The chrome client asks the user before granting a page geolocation
 * access, drives the progress bar, and sets the toolbar title once loading completes. A URL that
 * contains "tagList" gets the user id, the app version and a stored token appended as query
 * parameters, and is shown without the toolbar. onDestroy wipes the WebView's cache and history
 * and then destroys it.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.binding.ActivityWebviewBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.PreferencesUtils
import extension.configureWebView as initWebSettings

class GlobalWebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)

        val webTitle = intent.getStringExtra("WEB_TITLE")
        var webUrl = intent?.getStringExtra("WEB_URL") ?: ""
        binding.contentWebView.initWebSettings(this)
        binding.contentWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                s: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // Confirming grants the origin access and declining refuses it. The last argument,
                // false, means the choice is not remembered, so the page asks again next time.
                // Cancelling the dialog counts as a refusal.
                DialogUtil.createDialog(this@GlobalWebViewActivity, null, "${s}请求获取您的位置",
                    getString(android.R.string.ok), getString(android.R.string.cancel),
                    { _, _ -> callback?.invoke(s, true, false) }, { _, _ -> callback?.invoke(s, false, false) })
                    .setOnCancelListener { callback?.invoke(s, false, false) }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressbar.setVisibility(View.VISIBLE)
                binding.progressbar.setProgress(newProgress)
                // At 100 the bar hides and the title is set. An empty or missing "WEB_TITLE" extra
                // falls back to the page's own title.
                if (newProgress == 100) {
                    binding.progressbar.setVisibility(View.GONE)
                    if (!TextUtils.isEmpty(webTitle)) {
                        supportActionBar?.setTitle(webTitle)
                    } else {
                        supportActionBar?.setTitle(binding.contentWebView.title)
                    }
                }
            }
        })

        binding.contentWebView.setWebViewClient(object : OnCustomWebChromeClient(this) {})

        if (webUrl.contains("tagList")) {
            binding.layoutActionbarNoShadow.mainToolbar.setVisibility(View.GONE)
            // The separator is picked so that existing parameters are kept. For example,
            // "a/tagList" becomes "a/tagList?userId=...", while "a/tagList?x=1" becomes
            // "a/tagList?x=1&userId=...".
            if (webUrl.contains("?") == true) {
                webUrl = webUrl + "&"
            } else {
                webUrl = webUrl + "?"
            }
            webUrl = "$webUrl" +
                    "userId=${UserSessionCache.loginUserInfo?.hanukkahUserId}&" +
                    "appVersion=${WSConstant.appVersion}&" +
                    "token=${PreferencesUtils.getCollegeToken(App.instance)}"
        }
        binding.contentWebView.loadUrl(webUrl, CommonUtils.addHeader())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the disk-cached files, not only the in-memory cache.
        binding.contentWebView.clearCache(true)
        binding.contentWebView.clearHistory()
        binding.contentWebView.destroy()
    }

    companion object {
        /**
         * A null title makes the activity show the page's own title once loading reaches 100.
         */
        fun start(context: Context, title: String?, url: String) {
            val intent = Intent(context, GlobalWebViewActivity::class.java)
            intent.putExtra("WEB_TITLE", title)
            intent.putExtra("WEB_URL", url)
            context.startActivity(intent)
        }
    }
}
