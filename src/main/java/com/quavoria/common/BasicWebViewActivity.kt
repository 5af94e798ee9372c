/*
 * Shows one web page under a toolbar whose title comes from the launching intent. start packs the
 * title and URL into extras. onCreate reads them, sets up the toolbar, then configures the WebView
 * through initWebView, and only after that loads the URL, so the first page already has
 * JavaScript, the bridge object and both clients. Load progress goes to ProgressChromeClient. The
 * WebViewClient routes links: tel links go to the dialer, web links to other hosts go to an
 * outside app, and the rest stay in the view. onDestroy clears the cache and history before
 * destroying the view.
 */
package com.quavoria.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.binding.ActivityWebviewBasicBinding

import com.pelrivel.readlaw.R
import com.quavoria.util.WebJavascriptInterface

@SuppressLint("SetJavaScriptEnabled")
class BasicWebViewActivity : AppCompatActivity() {
    companion object {
        fun start(
            context: Context,
            subTitle: String?,
            url: String,
        ) {
            val intent = Intent(context, BasicWebViewActivity::class.java)
            intent.putExtra("subTitle", subTitle)
            intent.putExtra("url", url)
            // NEW_TASK lets a context that is not an Activity, such as the application, start this
            // screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityWebviewBasicBinding

    var title: String? = null
    var url: String? = null

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        binding.run {
            contentWebView.isClickable = true
            contentWebView.settings.domStorageEnabled = true // 开启 DOM storage API 功能
            val cacheDirPath = applicationContext.getDir("cache", 0).getPath()
            contentWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            contentWebView.settings.useWideViewPort = true // 可任意比例缩放
            contentWebView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
            contentWebView.settings.javaScriptEnabled = true // 支持js
            contentWebView.settings.setSupportZoom(true) // 支持缩放

            // Pages loaded here, including those reached by navigation inside the view, can call
            // the bridge object from script under WebJavascriptInterface.jsName.
            contentWebView.addJavascriptInterface(
                WebJavascriptInterface(this@BasicWebViewActivity),
                WebJavascriptInterface.jsName,
            )
            // HTTPS 页面只允许加载 HTTP 图片等被动资源
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            contentWebView.settings.loadWithOverviewMode = true
            contentWebView.webChromeClient = ProgressChromeClient(binding)
            contentWebView.webViewClient =
                object : WebViewClient() {
                    // enable navigation in tel link
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String,
                    ): Boolean {
                        // Hands the number to the dialer and reports the URL as handled, so the
                        // WebView itself does not try to load it.
                        if (url.startsWith("tel:")) {
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                            startActivity(intent)
                            view.reload()
                            return true
                        }
                        // a link to another site opens in the browser, away from this page's JS interface
                        if (url.startsWith("http") && Uri.parse(url).host != Uri.parse(getString(R.string.college_h5_url)).host) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            return true
                        }
                        contentWebView.loadUrl(url)
                        return false
                    }
                }

            contentWebView.settings.javaScriptEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBasicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults to an empty string so the toolbar title text is never null. url stays null when
        // it is missing, and then nothing is loaded.
        title = intent.getStringExtra("subTitle") ?: ""
        url = intent.getStringExtra("url")
        url?.let {
            Log.d("test_BasicWebView", it)
        }

        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)

        setSupportActionBar(toolbar)

        supportActionBar?.run {
            // 表示显示返回
            setDisplayHomeAsUpEnabled(true)
            // 设置回退按键可用
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        val barTitleName = findViewById<TextView>(R.id.barTitleName)
        barTitleName?.let {
            it.visibility = View.VISIBLE
        }
        barTitleName?.run {
            text = title
        }
        // Draws the title in fake bold through its Paint.
        barTitleName?.let {
            it.getPaint()
        }?.let {
            it.setFakeBoldText(true)
        }
        initWebView()

        url?.let {
            binding.contentWebView.loadUrl(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroy comes last because the WebView must not be used after destroy().
        binding.run {
            contentWebView.clearCache(true)
            contentWebView.clearHistory()
            contentWebView.destroy()
        }
    }
}
