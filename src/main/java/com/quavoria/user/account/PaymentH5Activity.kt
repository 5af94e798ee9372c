package com.quavoria.user.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.PaymentH5Binding
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.network.data.RechargePrice
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import com.quavoria.util.WebJavascriptInterface
import extension.configureWebView as setupWebView

class PaymentH5Activity : BaseActivity() {

    private lateinit var binding: PaymentH5Binding
    var orderId: String? = null
    var resultCode = 100
    private var rechargePrice: RechargePrice? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.setupWebView()
        binding.webView.settings.domStorageEnabled = true
        binding.webView.addJavascriptInterface(WebJavascriptInterface(this), "jsCallApp")
        // With no parsed price, finish() is only requested and does not return, so the clients
        // below are still attached, but the let block loads no page.
        if (rechargePrice == null) {
            FixedToastUtils.show(this, "缺少必要参数请重试")
            finish()
        }
        val collegeToken = PreferencesUtils.getCollegeToken(this)
        rechargePrice?.let {
            val url = UrlConstant.getPaymentUrl(it.channel, it.versionNum, collegeToken)
            binding.webView.loadUrl(url)
        }
        binding.webView.webViewClient = object: WebViewClient() {
            // Every navigation is intercepted, and returning true stops the WebView from loading
            // the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
                val hashMap = hashMapOf<String, String>()
                // The Referer value is the pay_h5_url string resource, and it is attached to every
                // reload below.
                val refer = getString(R.string.pay_h5_url)
                hashMap["Referer"] = refer

                if (s != null && s.startsWith("weixin://")) {
                    val intent = Intent("android.intent.action.VIEW")
                    val url = s.toString()
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true    // 不会执行下面的view.loadUrl(url)
                }

                // Other URLs are reloaded explicitly with the header map; if either argument is
                // null nothing loads, but true is still returned.
                if (s != null && view != null) {
                    view.loadUrl(s, hashMap)   // 这个就是添加了header的
                }

                return true // 已调用loadUrl,这里就不能再返回false了
            }

        }
        binding.webView.webChromeClient = object : WebChromeClient() {

            // Delegates to the default handler, which returns false, so the WebView shows its own
            // alert dialog.
            override fun onJsAlert(view: WebView?, s: String?, s1: String?, result: JsResult?): Boolean {
                return super.onJsAlert(view, s, s1, result)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentH5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves rechargePrice null, and initWebView then closes the screen;
        // malformed JSON makes Gson throw.
        intent.getStringExtra("PAY_AMOUNT")?.let {
            rechargePrice = Gson().fromJson(it, RechargePrice::class.java)
        }
        binding.payTitle.text = "示例应用"
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache, including disk files, is cleared before destroy(), because a destroyed
        // WebView must not be used.
        binding.webView.clearCache(true)
        binding.webView.destroy()
    }

    fun payResult(result: Boolean, orderId: String) {
        // Reports are ignored for a blank order id or once finishing, so only the first valid call
        // sets the result; e.g. payResult(true, "A1") returns RESULT_OK with orderId "A1" and
        // payRes true.
        if (orderId.isNotBlank() && !isFinishing) {
            val intent = Intent(this@PaymentH5Activity, MyAccountActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("payRes", result)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
