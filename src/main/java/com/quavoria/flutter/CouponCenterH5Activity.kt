/*
 * Shows a web page in a WebView under an action bar, taking the title and address from the
 * launching intent's title and webUrl extras. onCreate reads both extras before calling
 * mainInitView, which loads the page, and then mainSetListener, which attaches the client
 * afterwards. onDestroy clears the WebView's cache and history before destroying it.
 */
package com.quavoria.flutter

import android.os.Bundle
import android.view.View
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.PreferencesUtils
import app.binding.CommonWebviewBinding
import extension.configureWebView as setupWebView

class CouponCenterH5Activity : BaseActivity() {

    private lateinit var binding: CommonWebviewBinding

    private var title: String? = ""
    var loadUrl: String? = ""

    /**
     * Adds the collegeToken preference and the session user's id as query parameters; with no
     * logged-in user, userId becomes the text null.
     */
    private fun buildUrlWithToken(): String {
        val token = PreferencesUtils.getStringPreference(this, "collegeToken")
        return "$loadUrl?token=$token&userId=${UserSessionCache.loginUserInfo?.hanukkahUserId}"
    }

    override fun mainInitView() {
        binding.apply {
            layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
            layoutActionbarNoShadow.barTitleName.text = title
            webView.setupWebView()
            // The let only guards against null, which onCreate's fallback to an empty string rules
            // out.
            loadUrl?.let { webView.loadUrl(it) }
        }
    }

    override fun mainSetListener() {
        binding.webView?.webViewClient = object : OnCustomWebChromeClient(this) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        title = intent?.getStringExtra("title") ?: ""
        loadUrl = intent?.getStringExtra("webUrl") ?: ""
        mainInitView()
        mainSetListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.destroy()
    }

}
