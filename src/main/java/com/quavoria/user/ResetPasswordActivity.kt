/*
 * Runs a password reset screen where the user enters a phone number, asks for an SMS or voice
 * code, and then submits that code with a new password. A code request goes through checkCaptcha,
 * which checks the phone and stores limit, ticket, randstr and the phone in inherited fields. On
 * API 24 and above it then shows a local web page, and that page later calls
 * WebJsBridge.getVerifyResult, which reads those stored fields to send the captcha request. On
 * older versions checkCaptcha sends the request itself. Either success path ends in onVerified's
 * 60-second lockout of the SMS button, and onDestroy releases the subscriptions, dialog and timer.
 */
package com.quavoria.user

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ResetPasswordBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import extension.hideKeyboard
import org.json.JSONException
import org.json.JSONObject
import rx.Subscription

class ResetPasswordActivity : VerifyCodeActivity() {

    private lateinit var binding: ResetPasswordBinding

    private var progressDialog: ProgressDialog? = null
    private var captchaSubscription: Subscription? = null
    private var resetSubscription: Subscription? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * Makes a JSON string fit inside the single-quoted JavaScript argument built in
     * getVerifyResult; for example {"a":"x'y"} becomes {\"a\":\"x\'y\"}.
     */
    private fun escapeJs(input: String): String {
        return input
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\"", "\\\"")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar(true)
        init()

        // Both voice views start hidden, and onFinish reveals the voice option later.
        binding.layoutVoiceVerifyCode.container.visibility = View.GONE
        binding.layoutVoiceVerifyCode.tvVerifying.visibility = View.GONE
        // The voice button acts only when ticket and randstr are both non-empty, and it asks again
        // at levelTwo with the stored values.
        binding.layoutVoiceVerifyCode.verifyVoice.setOnClickListener {
            if (!isEmpty(ticket) && !isEmpty(randstr)) {
                // The voice layer shows as soon as the phone is accepted; the countdown starts on
                // the server reply.
                if (checkCaptcha(WSConstant.levelTwo, ticket ?: "", randstr ?: "")) {
                    binding.layoutVoiceVerifyCode.tvVerifying.visibility = View.VISIBLE
                }
            }
        }
        // The SMS path asks at levelOne with empty ticket and randstr; checkCaptcha repeats the
        // empty-phone check and also checks the format.
        binding.btnSmsVerifyCode.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtPhoneNumber.text.toString().trim())) {
                FixedToastUtils.show(App.getInstance(), R.string.phone_no_empty)
                return@setOnClickListener
            }
            checkCaptcha(WSConstant.levelOne, "", "")
        }
        // Below API 24 the WebView is never set up, because checkCaptcha calls the server directly
        // there.
        if (Build.VERSION.SDK_INT >= 24) {
            initWebView()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webview.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            blockNetworkImage = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // Page scripts reach getVerifyResult and closeWebView through the name testInterface.
        binding.webview.addJavascriptInterface(WebJsBridge(), "testInterface")
        binding.webview.overScrollMode = View.OVER_SCROLL_NEVER
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Returning false leaves touches unconsumed, so the WebView still handles them.
        binding.webview.setOnTouchListener { _, _ ->
            false
        }
        // Constraining all four edges to the parent centres the WebView on the screen.
        val layoutParams = (binding.webview.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // The width and height below are written into this same params object after it is
        // assigned; for example, a 1080-pixel-wide screen gives a width of 972.
        binding.webview.layoutParams = layoutParams
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        layoutParams.width = (metrics.widthPixels * 0.9).toInt()
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        // Remote debugging of page contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
        binding.webview.loadUrl("file:///android_asset/index.html")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (captchaSubscription != null) {
            captchaSubscription!!.unsubscribe()

        }
        if (resetSubscription != null) {
            resetSubscription!!.unsubscribe()
        }
        progressDialog?.dismiss()
        countDownTimer?.cancel()
    }

    /**
     * Returns false with a toast for an empty or badly formed phone. Otherwise it returns true at
     * once, before any reply, so true means the request has started, not that the code was sent.
     */
    override fun checkCaptcha(limit: Int, ticket: String, randStr: String): Boolean {
        val phone = binding.edtPhoneNumber.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            FixedToastUtils.show(App.getInstance(), R.string.phone_no_empty)
            return false
        }
        // The whole string must match, which means 11 digits starting with 1; for example,
        // 13812345678 passes.
        if (!phone.matches("1[3|4|5|7|8][0-9]{9}$".toRegex())) {
            FixedToastUtils.show(App.getInstance(), R.string.phone_incorrect)
            return false
        }
        // These values are kept because the page callback carries only data and a callback name,
        // and getVerifyResult needs the rest.
        this.retryLimit = limit
        this.ticket = ticket
        this.randstr = randStr
        this.token = phone
        if (Build.VERSION.SDK_INT >= 24) {
            // On this path nothing is sent yet; the request waits for the page's result.
            binding.webview.visibility = View.VISIBLE
        } else {
            // Cancelling the earlier request means only the newest reply can trigger a toast and a
            // countdown.
            if (captchaSubscription != null) {
                captchaSubscription!!.unsubscribe()
            }
            captchaSubscription = RestClient.get()
                .captcha(WSConstant.codeTwo, phone, limit, ticket, randStr)
                .subscribe({ any ->
                    if (limit == WSConstant.levelOne) {
                        FixedToastUtils.show(App.getInstance(), R.string.verify_code_sended)
                    } else if (limit == WSConstant.levelTwo) {
                        FixedToastUtils.show(App.getInstance(), R.string.please_wait_phone_call)
                    }
                    onVerified()
                }) { throwable ->
                    if (throwable is QuavoRiaThrowable) {
                        // Errors with code 1 show nothing, other codes show the server message,
                        // and other throwable types are ignored.
                        if (throwable.code != 1) {
                            FixedToastUtils.show(
                                App.getInstance(),
                                (throwable as QuavoRiaThrowable?)!!.msg
                            )
                        }
                    }
                }
        }
        return true
    }

    override fun onVerified() {
        // Cancelling first stops two countdowns from driving the button after repeated successes.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The button stays disabled during the countdown, and the label shows whole
                // seconds left, from about 60s down.
                binding.btnSmsVerifyCode.isEnabled = false
                binding.btnSmsVerifyCode.text = (millisUntilFinished / 1000).toString() + "s"
            }

            override fun onFinish() {
                binding.btnSmsVerifyCode.setText(R.string.get_verify_code)
                binding.btnSmsVerifyCode.isEnabled = true
                // Once verifyAttempts is above zero, the voice option shows and its hint hides.
                if (verifyAttempts > 0) {
                    binding.layoutVoiceVerifyCode.container.visibility = View.VISIBLE
                    binding.layoutVoiceVerifyCode.tvVerifying.visibility = View.GONE
                }
            }
        }.start()
    }

    fun close(view: View) {
        finish()
    }

    /**
     * Checks phone, then password, then code, and stops at the first empty one with its toast; the
     * phone format is not checked here.
     */
    fun submit(view: View?) {
        val phone = binding.edtPhoneNumber.text.toString().trim()
        val newPassword = binding.edtNewPassword.text.toString().trim()
        val verifyCode = binding.edtVerifyCode.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            FixedToastUtils.show(App.getInstance(), R.string.phone_no_empty)
            return
        }
        if (TextUtils.isEmpty(newPassword)) {
            FixedToastUtils.show(App.getInstance(), R.string.password_no_empty)
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            FixedToastUtils.show(App.getInstance(), R.string.verify_no_empty)
            return
        }
        // Reuses a dialog that is already showing, so repeated taps do not stack dialogs.
        if (progressDialog == null || !progressDialog!!.isShowing) {
            progressDialog = DialogUtil.showProgressDialog(
                this,
                getString(R.string.progress_please_wait),
                null
            )
        }
        hideKeyboard(this, binding.edtPhoneNumber)
        hideKeyboard(this, binding.edtNewPassword)
        hideKeyboard(this, binding.edtVerifyCode)
        // Only the latest reset request is handled; an earlier one still in flight is dropped.
        if (resetSubscription != null) {
            resetSubscription!!.unsubscribe()
        }
        resetSubscription = RestClient.get()
            .resetPassword(phone, newPassword, verifyCode)
            .subscribe({ userInfo ->
                progressDialog?.dismiss()
                FixedToastUtils.show(App.getInstance(), R.string.password_change_success)
                finish()
            }) { throwable ->
                progressDialog?.dismiss()
                if (throwable is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.getInstance(), (throwable as QuavoRiaThrowable?)!!.msg)
                }
            }
    }

    inner class WebJsBridge {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun getVerifyResult(data: String?) {
            // Expects JSON with string fields data and callback. A missing field throws, the catch
            // below prints it, and the page gets no reply.
            try {
                val json = JSONObject(data)
                val data = json.getString("data")
                val onVerifyCallback = json.getString("callback")
                val dataResult: JSONObject = JSONObject()
                if (captchaSubscription != null) {
                    captchaSubscription!!.unsubscribe()
                }
                // Sends the stored token, retryLimit, ticket and randstr from checkCaptcha
                // together with the page's data.
                captchaSubscription = RestClient.get()
                    .captcha(
                        WSConstant.codeTwo,
                        token ?: "",
                        retryLimit,
                        ticket ?: "",
                        randstr ?: "",
                        data
                    )
                    .subscribe({ userInfo ->
                        dataResult.put("captchaResult", true)
                        dataResult.put("bizResult", true)
                        // Calls the page function named by callback; for callback cb this runs
                        // cb('{\"captchaResult\":true,\"bizResult\":true}').
                        binding.webview.evaluateJavascript(
                            "javascript:$onVerifyCallback('" + escapeJs(
                                dataResult.toString()
                            ) + "')", null
                        )
                        // Same toast choice by level as the direct path in checkCaptcha.
                        if (retryLimit == WSConstant.levelOne) {
                            FixedToastUtils.show(App.getInstance(), R.string.verify_code_sended)
                        } else if (retryLimit == WSConstant.levelTwo) {
                            FixedToastUtils.show(App.getInstance(), R.string.please_wait_phone_call)
                        }
                        onVerified()
                    }) { throwable ->
                        if (throwable is QuavoRiaThrowable) {
                            // Only QuavoRiaThrowable failures report false to the page; other errors
                            // leave it without a reply.
                            dataResult.put("captchaResult", false)
                            dataResult.put("bizResult", false)
                            binding.webview.evaluateJavascript(
                                "javascript:$onVerifyCallback('" + escapeJs(
                                    dataResult.toString()
                                ) + "')", null
                            )
                            FixedToastUtils.show(App.getInstance(), (throwable as QuavoRiaThrowable?)!!.msg)
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun closeWebView() {
            // Interface calls arrive off the main thread, so the view change is posted to it.
            runOnUiThread { binding.webview.visibility = View.GONE }
        }
    }
}
