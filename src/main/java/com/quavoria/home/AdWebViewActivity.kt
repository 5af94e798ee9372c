/*
 * Hosts a web page whose address arrives as the "url" extra, with a progress bar, link
 * interception and file upload support. onCreate reads the extra, registers for EventBus events
 * and calls initWebView, which sets up the clients and loads the page. Custom link schemes are
 * caught in shouldOverrideUrlLoading and turned into finishing, login or opening a course page.
 * When the page asks for a file, the pending WebView callback is stored, a system picker starts
 * with request code 0, and onActivityResult hands the chosen Uri back and clears the callback. A
 * login event may forward to LegalSystemActivity or reload the page in another mode.
 */
package com.quavoria.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.AdDetailBinding
import college.utils.NativeRouter
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.tgkw.LegalSystemActivity
import com.quavoria.util.FixedToastUtils
import com.valranex.ValraNexActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 广告
 */
class AdWebViewActivity : BaseActivity() {
    private lateinit var binding: AdDetailBinding

    /**
     * Pending answer for the legacy single-file chooser callbacks; one is held at a time and it is
     * cleared once answered.
     */
    private var fileCallback: ValueCallback<Uri>? = null
    /**
     * Pending answer for onShowFileChooser, which expects an array of Uris instead of a single
     * one.
     */
    private var filesCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Request code 0 is what onActivityResult checks for on success; the picker accepts any
     * openable content type.
     */
    private fun launchFilePicker() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(Intent.createChooser(i, "test"), 0)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webLegal?.settings?.javaScriptEnabled = true
        // Pages are always fetched from the network rather than the cache.
        binding.webLegal?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webLegal?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
                binding.progressBar.visibility = View.VISIBLE
            }

            // Checks run in order and the first match consumes the URL; returning false leaves
            // ordinary links to load in the web view. "clickback:navigation" and any other
            // "clickback:" URL both close the screen, while the two course links must match
            // exactly.
            override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
                val url = p1
                if (url != null) {
                    if (url.contains("clickback:navigation")) {
                        finish()
                        return true
                    }
                    if (url.contains("link:login")) {
                        NativeRouter.openLogin(this@AdWebViewActivity)
                        return true
                    }
                    if (url.contains("clickback:")) {
                        finish()
                        return true
                    }
                    if (url == "click:course") {
                        val link = "https://courses.example/#/have-bought"
                        ValraNexActivity.launch(this@AdWebViewActivity, link)
                        return true
                    }
                    if (url == "click:coursehomepage") {
                        val link = "https://courses.example"
                        ValraNexActivity.launch(this@AdWebViewActivity, link)
                        return true
                    }
                }

                return false
            }
        }
        binding.webLegal?.webChromeClient = object : WebChromeClient() {

            // The three-argument form overrides the platform's hidden chooser callback; all three
            // only store the single-Uri callback and open the same picker.
            fun openFileChooser(uploadMsgs: ValueCallback<Uri>) {
                Log.d("test", "openFileChooser 2")
                this@AdWebViewActivity.fileCallback = uploadMsgs
                launchFilePicker()
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                Log.d("test", "openFileChooser 1")
                fileCallback = uploadMsg
                launchFilePicker()
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                Log.d("test", "openFileChooser 3")
                fileCallback = uploadMsg
                launchFilePicker()
            }

            override fun onProgressChanged(p0: WebView?, p1: Int) {
                binding.progressBar?.visibility = View.VISIBLE
                binding.progressBar?.progress = p1
                // At 100 the progress bar hides, the same as in onPageFinished (the action bar of
                // this layout has no loading view).
                if (p1 == 100) {
                    binding.progressBar?.visibility = View.GONE

                }
                super.onProgressChanged(p0, p1)
            }

            // Returning true tells the WebView this activity will answer filePathCallback, which
            // onActivityResult does after the picker returns.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Log.d("test", "openFileChooser 4:" + filePathCallback?.toString())
                filesCallback = filePathCallback
                launchFilePicker()
                return true
            }

        }
        // Uses the address read in onCreate; with no extra, nothing is loaded.
        this.url?.let {
            binding.webLegal.loadUrl(it)
        }
    }

    private var url: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        // Read before initWebView, which loads this value.
        this.url = intent.getStringExtra("url")
        // Paired with unregister in onDestroy; logInMsg is the subscriber this registration relies
        // on.
        EventBus.getDefault().register(this)
        initWebView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logInMsg(event: RxBusUpdateResult) {
        // Only "case_manage_login" events are handled; other update types are ignored.
        when (event.updateType) {
            "case_manage_login" -> {
                // A legal-system account whose type is not -1, or else a login user with
                // certification type 0, goes straight to LegalSystemActivity and this screen
                // closes.
                if (UserSessionCache.legalUserInfo != null && UserSessionCache.legalUserInfo?.accountType != -1) {
                    startActivity(Intent(this, LegalSystemActivity::class.java))
                    finish()
                } else {
                    if (UserSessionCache.loginUserInfo?.certificationType == 0) {
                        startActivity(Intent(this, LegalSystemActivity::class.java))
                        finish()
                    } else {
                        // Otherwise a toast says the service is not enabled yet and the page
                        // reloads with type=0 switched to type=1; if the address lacks that text,
                        // the same page is reloaded.
                        FixedToastUtils.show(App.instance, "您暂未开通此服务")
                        this.url?.replace("website?type=0", "website?type=1")?.let {
                            binding.webLegal.loadUrl(it)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only success and cancel are handled; on success a result is delivered only for request
        // code 0.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == 0) {
                    if (fileCallback != null) {

                        val result =
                            if (intent == null || resultCode != Activity.RESULT_OK) {
                                null
                            } else {
                                intent.data
                            }

                        fileCallback?.onReceiveValue(result)
                        fileCallback = null
                    }
                    if (filesCallback != null) {

                        val result =
                            if (intent == null || resultCode != Activity.RESULT_OK) {
                                null
                            } else {
                                intent.data
                            }
                        // The single picked Uri is wrapped in a one-item array, or null is passed
                        // when the intent carries no data.
                        filesCallback!!.onReceiveValue(result?.let { arrayOf(it) })

                        filesCallback = null
                    }

                }
            }
            Activity.RESULT_CANCELED -> {
                // Cancelling still answers both callbacks with null, so the page is not left
                // waiting on a chooser; each field is cleared so it is answered once.
                if (fileCallback != null) {
                    fileCallback!!.onReceiveValue(null)
                    fileCallback = null
                }
                if (filesCallback != null) {
                    filesCallback!!.onReceiveValue(null)
                    filesCallback = null
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        /**
         * The "url" extra set here is what onCreate reads and initWebView loads.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, AdWebViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

    }

}
