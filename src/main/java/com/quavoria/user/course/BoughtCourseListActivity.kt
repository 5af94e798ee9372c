/*
 * Shows a web page in a WebView. The page address comes from the launching intent, and session
 * query parameters are appended to it. launch puts the title and webUrl extras on the intent;
 * onCreate reads them, then mainInitView sets up the WebView and loads the built URL, and
 * mainSetListener installs the page client after loading has started. onDestroy clears the cache
 * and history before destroying the WebView.
 */
package com.quavoria.user.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.CommonWebviewBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.util.OnCustomWebChromeClient
import com.quavoria.util.PreferencesUtils
import extension.configureWebView as setup

class BoughtCourseListActivity : BaseActivity() {
    private lateinit var binding: CommonWebviewBinding
    var loadUrl: String? = ""


    /**
     * Always appends with "?", so loadUrl is expected to carry no query of its own; the values are
     * inserted unencoded, and a missing session user puts the text "null" into the phone and
     * userId parameters.
     */
    private fun buildUrl(): String {
        val token = PreferencesUtils.getStringPreference(this, "collegeToken")

        return "${loadUrl}?token=$token&phone=${UserSessionCache.getLoginUserInfo()?.phone}&userId=${UserSessionCache.getLoginUserInfo()?.hanukkahUserId}&appVersion=${WSConstant.appVersion}"
    }

    override fun mainInitView() {
        binding.webView.setup(this)
        binding.webView.loadUrl(buildUrl())
    }

    override fun mainSetListener() {
        binding.webView.webViewClient = object : OnCustomWebChromeClient(this) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        val title = intent?.getStringExtra("title") ?: "示例"
        setTitle(title)
        // A missing extra becomes an empty base, so the built URL starts directly with "?".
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

    companion object {
        /**
         * Both extras default to empty strings; onCreate replaces a missing title with its own
         * fallback title.
         */
        fun launch(context: Context, title: String? = "", webUrl: String? = "") {
            val intent = Intent(context, BoughtCourseListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("webUrl", webUrl)
            context.startActivity(intent)
        }
    }
}
