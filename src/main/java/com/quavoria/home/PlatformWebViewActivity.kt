/*
 * Shows a web page in a WebView, loading the URL from the "url" intent extra with the headers from
 * CommonUtils.addHeader4Legal. A WebViewClient shows a progress bar while pages load and turns
 * URLs with certain markers into native actions: closing this screen or opening login. File inputs
 * on the page go through a WebChromeClient, which stores the page's callback in one of two fields
 * and starts a system file picker with request code 0. onActivityResult then hands the picked Uri,
 * or null, to whichever callback is stored and clears it. When the screen is destroyed, the
 * "PUSHDATA_URL" preference is reset to empty.
 */
package com.quavoria.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.LegalDetailBinding
import college.utils.NativeRouter
import com.quavoria.core.BaseActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.PreferencesUtils

class PlatformWebViewActivity : BaseActivity() {

    private lateinit var binding: LegalDetailBinding

    /**
     * Set from the intent in onCreate before initWebView loads it; it stays empty when the extra
     * is missing.
     */
    var url: String = ""

    /**
     * Filled by the openFileChooser variants and expects a single Uri; the field below is filled
     * by onShowFileChooser and expects an array. onActivityResult clears each one after it
     * delivers a value.
     */
    private var fileUploadCallback: ValueCallback<Uri>? = null
    private var fileUploadCallbacks: ValueCallback<Array<Uri>>? = null

    private fun launchFilePicker() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(Intent.createChooser(i, "test"), 0)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webLegal?.settings?.javaScriptEnabled = true
        binding.webLegal?.settings?.loadWithOverviewMode = true

        binding.webLegal?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                binding.actionBar.barTitleName.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.contains("clickback:navigation") == true) {
                    finish()
                    return true
                } else if (url?.contains("click:navigationback") == true) {
                    finish()
                    return true
                } else if (url?.contains("link:login") == true) {
                    NativeRouter.openLogin(this@PlatformWebViewActivity)
                    return true
                }
                return false
            }
        }

        binding.webLegal?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is shown again on every progress update and is hidden once progress
                // reaches 100, whether or not onPageFinished has run yet.
                binding.progressBar?.visibility = View.VISIBLE
                binding.progressBar?.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar?.visibility = View.GONE
                    binding.actionBar.barTitleName.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }

            // Only the three-argument openFileChooser overrides the platform's callback. Each one
            // only stores the single-Uri callback and opens the picker.
            fun openFileChooser(uploadMsgs: ValueCallback<Uri>) {
                Log.d("test", "openFileChooser 2");
                fileUploadCallback = uploadMsgs
                launchFilePicker()
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                Log.d("test", "openFileChooser 1");
                fileUploadCallback = uploadMsg
                launchFilePicker()
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, s: String?, s1: String?) {
                Log.d("test", "openFileChooser 3");
                fileUploadCallback = uploadMsg
                launchFilePicker()
            }

            // Returning true tells the WebView that the app now owns the callback and will call it
            // once with a result or null.
            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?
            ): Boolean {
                Log.d("test", "openFileChooser 4:$callback");
                fileUploadCallbacks = callback
                launchFilePicker()
                return true
            }
        }

        binding.webLegal.loadUrl(url, CommonUtils.addHeader4Legal())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                if (fileUploadCallback != null) {
                    val result = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
                    fileUploadCallback?.onReceiveValue(result)
                    // A WebView file callback takes one value, so the field is cleared so that a
                    // later result cannot reach a callback that has already been answered.
                    fileUploadCallback = null
                }
                if (fileUploadCallbacks != null) {
                    val resultValue = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
                    fileUploadCallbacks?.onReceiveValue(resultValue?.let { arrayOf(it) })
                    fileUploadCallbacks = null
                }
            }
        } else if (resultCode == 0) {
            if (fileUploadCallback != null) {
                fileUploadCallback?.onReceiveValue(null)
                fileUploadCallback = null
            }
            if (fileUploadCallbacks != null) {
                fileUploadCallbacks?.onReceiveValue(null)
                fileUploadCallbacks = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        url = intent?.getStringExtra("url") ?: ""
        // The binding must be inflated before initWebView, because initWebView configures
        // binding.webLegal and loads url into it.
        setUpActionBar()
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each time this screen is destroyed, the stored push URL is overwritten with an empty
        // string.
        PreferencesUtils.setPreference(this, "PUSHDATA_URL", "")
    }

}
