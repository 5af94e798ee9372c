/*
 * Shows a web page in a WebView, with its title and URL taken from the launch intent. onCreate
 * reads both extras, sets the action bar, configures the WebView through initWebView and then
 * loads the URL with the headers from CommonUtils.addHeader(). When the page asks for a file, the
 * chrome client stores the pending callback in uploadMessage or uploadMessageArray and opens a
 * system picker with request code 0. onActivityResult hands the picked Uri, or null, to whichever
 * callback is pending and clears it. Page progress drives the progress bar and, once it reaches
 * 100, the action bar title.
 */
package com.quavoria.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityWebviewBinding
import com.quavoria.core.BaseActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.MatchUrlUtils
import com.quavoria.util.WebJavascriptInterface

@SuppressLint("SetJavaScriptEnabled")
class WebViewActivity : BaseActivity() {

    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so callers may pass a non-Activity context; "subTitle" and
         * "url" are the same keys onCreate reads back.
         */
        fun start(context: Context, subTitle: String?, url: String) {
            val starter = Intent(context, WebViewActivity::class.java)
            starter.putExtra("subTitle", subTitle)
            starter.putExtra("url", url)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(starter)
        }
    }

    private lateinit var binding:ActivityWebviewBinding
    /**
     * Set by launchFileChooser and answered in onActivityResult; each callback is nulled once
     * answered so the next picker starts clean.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Set by onShowFileChooser; it gets a one-element array or null, never both values at once.
     */
    var uploadMessageArray: ValueCallback<Array<Uri>>? = null


    fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(
            Intent.createChooser(intent, "test"),
            0
        )
    }


    /**
     * Set in onCreate to the subTitle extra, or "" when absent; an empty title makes
     * onProgressChanged use the page's own title instead.
     */
    var title:String? = null
    var url:String? = null

    private fun initWebView() {
        binding.contentWebView.isClickable = true
        binding.contentWebView.settings.domStorageEnabled = true
        val cacheDirPath = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        binding.contentWebView.settings.setAppCachePath(cacheDirPath)
        binding.contentWebView.settings.setAppCacheEnabled(true)
        binding.contentWebView.settings.allowContentAccess = true
        binding.contentWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.contentWebView.settings.useWideViewPort = true
        binding.contentWebView.settings.loadWithOverviewMode = true
        binding.contentWebView.settings.javaScriptEnabled = true
        binding.contentWebView.settings.setSupportZoom(true)
        binding.contentWebView.addJavascriptInterface(WebJavascriptInterface(this), WebJavascriptInterface.jsName)
        // mixedContentMode exists from API 21; compatibility mode lets an HTTPS page load some
        // HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.contentWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.contentWebView.settings.loadWithOverviewMode = true
        binding.contentWebView.webChromeClient = WebViewChromeClient()
        //setWebViewClient()中使用了shouldOverrideUrlLoading()拦截url传递给weiview,然后web加载URL
        binding.contentWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                var intent: Intent
                // tel: links open the dialer, then the page reloads and true is returned so the
                // WebView itself does not try to load the tel: URL.
                if (url.startsWith("tel:")) {
                    intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    view.reload()
                    return true
                } else {
                    // hitTestResult describes the last touched element; navigations with no tap
                    // behind them report UNKNOWN_TYPE and are left to the WebView's default
                    // loading.
                    val result: WebView.HitTestResult = binding.contentWebView.hitTestResult
                    val type = result.type  //获取超链接类型
                    if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                        return false
                    }
                    // A tapped anchor goes to MatchUrlUtils.matchUrl first; only when it returns
                    // false is the URL loaded in this same view, and true is returned in both
                    // cases.
                    if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                        //超链接
                        if (!MatchUrlUtils.matchUrl(this@WebViewActivity, url, "Message", title)) {
                            view.loadUrl(url)
                        }
                        return true
                    }
                    // Other hit types, such as images, fall through to default handling.
                    return false
                }
            }
        }
        binding.contentWebView.settings.javaScriptEnabled = true

    }

    /**
     * Only RESULT_OK with request 0 and RESULT_CANCELED are handled; other result codes leave any
     * pending callback untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                0 -> {
                    if (uploadMessage != null) {
                        // Inside the RESULT_OK branch resultCode is -1, so the value is null only
                        // when no intent came back.
                        uploadMessage!!.onReceiveValue(if (intent == null || resultCode != -1) null else intent.data)
                        uploadMessage = null
                    }
                    if (uploadMessageArray != null) {
                        // A single picked file gives arrayOf(uri); no data gives null rather than
                        // an empty array.
                        uploadMessageArray!!.onReceiveValue((if (intent == null || resultCode != -1) null else intent.data)?.let { arrayOf(it) })
                        uploadMessageArray = null
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                if (uploadMessage != null) {
                    uploadMessage!!.onReceiveValue(null)
                    uploadMessage = null
                }
                if (uploadMessageArray != null) {
                    uploadMessageArray!!.onReceiveValue(null)
                    uploadMessageArray = null
                }
            }
        }
    }

    private inner class WebViewChromeClient : WebChromeClient() {
        /**
         * Shows the requesting origin in a dialog; OK grants, while Cancel or dismissing denies,
         * and retain=false keeps the choice from being remembered, so the prompt returns on the
         * next request.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            DialogUtil.createDialog(this@WebViewActivity, null, "${origin}请求获取您的位置",
                getString(android.R.string.ok), getString(android.R.string.cancel),
                { _, _ -> callback?.invoke(origin, true, false) }, { _, _ -> callback?.invoke(origin, false, false) })
                .setOnCancelListener { callback?.invoke(origin, false, false) }
        }

        /**
         * acceptType and capture are ignored, so the picker still offers every file type.
         */
        fun launchFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
            uploadMessage = uploadMsg
            openFileChooser()
        }

        /**
         * The bar is shown on every update and hidden at 100, when the action bar gets the intent
         * title, or the page title if that one is empty.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progressbar.setVisibility(View.VISIBLE)
            binding.progressbar.setProgress(newProgress)
            if (newProgress == 100) {
                binding.progressbar.setVisibility(View.GONE)
                if (!TextUtils.isEmpty(title)) {
                    setUpActionBar(true, title)
                } else {
                    setUpActionBar(true,  binding.contentWebView.title)
                }
            }
        }

        /**
         * Returning true tells the WebView that filePathCallback will be answered later by
         * onActivityResult; fileChooserParams are not read.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            uploadMessageArray = filePathCallback
            openFileChooser()
            return true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("subTitle") ?: ""
        url = intent.getStringExtra("url")
        setUpActionBar(true, title ?: "")
        initWebView()
        // With no url extra, nothing is loaded.
        url?.let {
            binding.contentWebView.loadUrl(it, CommonUtils.addHeader())
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cache and history are cleared before destroy(), since a WebView must not be used after
        // it is destroyed.
        binding.contentWebView.clearCache(true)
        binding.contentWebView.clearHistory()
        binding.contentWebView.destroy()
    }
}
