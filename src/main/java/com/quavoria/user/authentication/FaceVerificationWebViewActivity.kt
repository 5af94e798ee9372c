/*
 * Hosts a WebView that loads the page URL passed in the "webUrl" extra. onCreate inflates the
 * binding and then calls initView. initView configures the settings, exposes
 * CommonWebJavaScriptUtil to page scripts as "onJsCallNative", installs a chrome client and a view
 * client, and finally loads the URL. The chrome client grants permission requests only from one
 * fixed HTTPS host. It also drives the progress bar and sets the action bar title once loading
 * completes. The view client keeps tapped links inside this WebView.
 */
package com.quavoria.user.authentication

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityFaceVerificationWebviewBinding
import com.quavoria.core.BaseActivity
import com.quavoria.util.CommonWebJavaScriptUtil
import com.quavoria.util.LogUtil

class FaceVerificationWebViewActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs. The client callbacks below also read it.
     */
    private lateinit var binding: ActivityFaceVerificationWebviewBinding

    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        // A missing extra leaves this null, and then nothing is loaded.
        val webUrl = intent.getStringExtra("webUrl")
        // 只记录地址，不记录包含身份信息的参数
        LogUtil.d("====>${webUrl?.substringBefore('?')}")
        binding.webView.settings.apply {
            javaScriptEnabled = true
            textZoom = 100
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(true)
            builtInZoomControls = true
            useWideViewPort = true
            setSupportMultipleWindows(false)
            setLoadWithOverviewMode(true)
            databaseEnabled = true
            domStorageEnabled = true
            // Mode 0 is Context.MODE_PRIVATE, so the database directory lives in app-private
            // storage.
            databasePath = getDir("databases", 0).path
            pluginState = WebSettings.PluginState.ON_DEMAND
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }
        // Page scripts reach the native helper through a global object named onJsCallNative.
        binding.webView.addJavascriptInterface(CommonWebJavaScriptUtil(this), "onJsCallNative")
        // https页面只允许加载http图片等被动内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            @TargetApi(Build.VERSION_CODES.FROYO)
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView?,
                valueCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true claims the chooser request, so the WebView shows no default
                // chooser.
                return true
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult
            ): Boolean {
                // Every JavaScript confirm resolves as accepted without showing a dialog.
                // Returning true stops the WebView from showing its own.
                result.confirm()

                return true
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            /**
             * 授权人脸核身页面请求的权限
             */
            override fun onPermissionRequest(request: PermissionRequest?) {
                // Both scheme and host must match, case-insensitively. For example, an http origin
                // on the same host fails the check. A null request or null origin is skipped
                // entirely.
                if (Build.VERSION.SDK_INT >= 21 && request?.origin != null) {
                    val origin = request.origin
                    if ("https".equals(origin.scheme, ignoreCase = true) &&
                        "miniprogram-kyc.tencentcloudapi.com".equals(origin.host, ignoreCase = true)
                    ) {
                        // Grants every resource the page asked for, not a subset.
                        request.grant(request.resources)
                        request.origin
                    }
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is made visible on each update and hidden only when progress reaches
                // 100.
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                    var title = binding.webView.title
                    // A title containing "http" is replaced with the fixed face verification
                    // label. A null title becomes an empty one.
                    if (title?.contains("http") == true) {
                        setUpActionBar(true, "人脸验证")
                    } else {
                        setUpActionBar(true, title ?: "")
                    }
                }
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Branches on the hit-test type of the last touch. A tapped anchor link is loaded
                // explicitly and consumed by returning true. An unknown type or any other type
                // falls through to false, which lets the WebView load the URL itself. Either way,
                // navigation stays in this view.
                when (binding.webView.hitTestResult.type) {
                    WebView.HitTestResult.UNKNOWN_TYPE -> {
                    }
                    WebView.HitTestResult.SRC_ANCHOR_TYPE -> {
                        view.loadUrl(url)
                        return true
                    }
                }
                return false
            }
        }
        webUrl?.also {
            binding.webView.loadUrl(it)
        }
    }

    companion object {

        /**
         * hideNavigationBar defaults to false and webTitle to null. All three values travel as
         * intent extras.
         */
        fun start(
            context: Context,
            webUrl: String,
            hideNavigationBar: Boolean = false,
            webTitle: String? = null
        ) {
            context.startActivity(Intent(context, FaceVerificationWebViewActivity::class.java).also {
                it.putExtra("webUrl", webUrl)
                it.putExtra("hide_navigation_bar", hideNavigationBar)
                it.putExtra("webTitle", webTitle)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaceVerificationWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title passed here is only a placeholder. onProgressChanged replaces it when the page
        // reaches 100 percent.
        setUpActionBar(true)
        initView()
    }
}
