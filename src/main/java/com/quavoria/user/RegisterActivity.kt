/*
 * Runs a registration screen that collects a phone number, password, verification code, nickname,
 * company and an optional avatar, then sends them in one register request. checkCaptcha checks the
 * phone locally and stores retryLimit, ticket, randstr and token. It then asks the server whether
 * the number is already registered. On API 24 and above it reveals a bundled captcha page in a
 * WebView, whose CaptchaBridge later sends the captcha request using those stored fields. Below
 * that it sends the request at once. A successful captcha request starts the 60-second countdown
 * in onVerified, and every Rx subscription is kept until onDestroy unsubscribes it.
 */
package com.quavoria.user

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.RegisterBinding

import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils

import college.utils.CommonClickEvent

import com.permissionx.guolindev.PermissionX

import org.json.JSONException
import org.json.JSONObject

import rx.Subscription

class RegisterActivity : VerifyCodeActivity() {

    /**
     * Assigned in onCreate before any listener or bridge is set up. Every handler reads views
     * through it, so nothing may run before onCreate.
     */
    private lateinit var binding: RegisterBinding
    /**
     * Holds the first path returned by the image picker. While it is set and avatarUrl is still
     * empty, the register button uploads the avatar instead of registering.
     */
    private var imagePath: String? = null
    /**
     * onActivityResult compares the incoming request code with this value before it treats the
     * result as an image pick.
     */
    val REQUEST_SELECT_IMAGE: Int = 1001
    /**
     * The dialog is always dismissed, but only a QuavoRiaThrowable produces a toast.
     */
    private fun dismissAndShowError(dialog: ProgressDialog, e1: Throwable) {
        dialog.dismiss()
        if (e1 is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, e1.msg)
        }
        // The stack trace is printed for every error, whatever its type.
        e1.printStackTrace()
    }

    /**
     * Filled only by a successful uploadAvatar. It stays empty when no avatar was picked or the
     * upload failed, and it is sent to register as it stands.
     */
    private var avatarUrl = ""

    /**
     * Set together with avatarUrl from the same upload response, and empty in the same cases.
     */
    private var thumbnailUrl = ""
    /**
     * Avatar upload failures end here with no feedback. Because avatarUrl stays empty, the next
     * register tap tries the upload again.
     */
    private fun ignoreError(e1: Throwable) {

    }
    /**
     * Errors of any other type are dropped without a message.
     */
    private fun showErrorToast(activity: RegisterActivity, e1: Throwable) {
        if (e1 is QuavoRiaThrowable) {
            FixedToastUtils.show(activity, e1.msg)
        }
    }
    /**
     * Only the first path is loaded, so the caller must pass a non-empty list. The placeholder
     * shows until the image arrives.
     */
    private fun loadAvatar(activity: RegisterActivity, pathList: List<String>) {
        Glide.with(activity).load(pathList[0])
                .placeholder(R.drawable.default_profile_avatar)
                .into(activity.binding.imageHead)

    }
    /**
     * Every request started on this screen is added here, so onDestroy can unsubscribe it. The
     * list only grows until then.
     */
    private val subscriptions = ArrayList<Subscription>()
    /**
     * Only one timer is live at a time, because onVerified cancels the previous one before it
     * creates a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle);
        binding = RegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListener()
        // The WebView captcha is set up only on API 24 and above. checkCaptcha uses the same
        // version test to choose between the page and a direct captcha request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initWebView()
        }
    }
    /**
     * Calls the inherited init first, then wires every control. The voice-code row starts hidden
     * and is shown only by the countdown's onFinish.
     */
    fun setListener() {
        init()
        binding.layoutVoiceVerifyCode.container.visibility = View.GONE
        binding.layoutVoiceVerifyCode.tvVerifying.visibility = View.GONE
        binding.layoutVoiceVerifyCode.verifyVoice.setOnClickListener {
            binding.apply {
                // Acts only when ticket and randstr both hold values. The verifying label appears
                // only if the local phone checks in checkCaptcha pass.
                if (!isEmpty(ticket) && !isEmpty(randstr)) {
                    if (checkCaptcha(WSConstant.levelTwo, ticket ?: "", randstr ?: "")) {
                        binding.layoutVoiceVerifyCode.tvVerifying.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.btnSmsVerifyCode.setOnClickListener {
            binding.apply {
                if (TextUtils.isEmpty(edtPhoneNumber.text.toString().trim())) {
                    FixedToastUtils.show(App.context,R.string.phone_no_empty)
                    return@setOnClickListener
                }
                // Level one with an empty ticket and randstr requests the SMS code. The Boolean
                // result is ignored because checkCaptcha shows its own toasts.
                checkCaptcha(WSConstant.levelOne, "", "")
            }
        }

        binding.lyHead.setOnClickListener {
            // Camera and both storage permissions are requested together, with a rationale dialog
            // first. The picker opens only when all three are granted; any denial shows a toast
            // instead.
            PermissionX.init(this@RegisterActivity)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    val message = "\u6211\u4eec\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650\uff0c\u4ee5\u4fbf\u60a8\u62cd\u6444\u6216\u9009\u62e9\u56fe\u7247\u7528\u4e8e\u66f4\u65b0\u60a8\u7684\u5934\u50cf\u3002"
                    scope.showRequestReasonDialog(deniedList, message, "\u540c\u610f", "\u53d6\u6d88")
                }
                .onForwardToSettings { scope, deniedList ->
                    val message = "\u60a8\u9700\u8981\u624b\u52a8\u5728\u201c\u8bbe\u7f6e\u201d\u4e2d\u5141\u8bb8\u5fc5\u8981\u7684\u6743\u9650"
                    scope.showForwardToSettingsDialog(deniedList, message, "\u540c\u610f", "\u53d6\u6d88")
                }
                .request { allGranted: Boolean, _, _ ->
                    if (allGranted) {
                        CommonUtils.imgSelectConfig(this)
                    } else {
                        Toast.makeText(App.context, "\u60a8\u62d2\u7edd\u4e86\u8bbf\u95ee\u76f8\u673a\u6743\u9650\u5c06\u65e0\u6cd5\u4e0a\u4f20\u5934\u50cf,\u8bf7\u5141\u8bb8\u4f7f\u7528\u76f8\u673a", Toast.LENGTH_SHORT).show()
                    }
                }
        }

        binding.imageBack.setOnClickListener {
            // finish does not stop the listener, so the cooperation screen is still opened
            // afterwards whenever jsParams is non-null.
            finish()
            if (UserSessionCache.jsParams != null) {
                CommonClickEvent.openLawyerCooperation(this)
            }
        }
        binding.userAgreement.setOnClickListener {
            WebViewActivity.start(this, "\u7528\u6237\u670d\u52a1\u534f\u8bae", UrlConstant.agreementUrl)
        }

        binding.userPrivacy.setOnClickListener {
            WebViewActivity.start(this, "\u9690\u79c1\u653f\u7b56", UrlConstant.privacyUrl)
        }
        // The agreement box starts unchecked each time the screen is created, so the user must
        // tick it before registering.
        binding.checkBoxAgree.isChecked = false

        binding.btnRegister.setOnClickListener {
            binding.apply {
                val phoneStr = edtPhoneNumber.text.toString().trim()
                val passStr = edtPassword.text.toString().trim()
                val verfiStr = edtVerifyCode.text.toString().trim()
                val nickname = edtNickname.text.toString().trim()
                val company = edtCompany.text.toString().trim()
                // The checks run in order: phone, password, code, then agreement. The first
                // failure shows its toast and stops. Nickname and company may be empty and are
                // sent as they are.
                if (TextUtils.isEmpty(phoneStr)) {
                    FixedToastUtils.show(App.context,R.string.phone_no_empty)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(passStr)) {
                    FixedToastUtils.show(App.context,R.string.password_no_empty)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(verfiStr)) {
                    FixedToastUtils.show(App.context,R.string.verify_no_empty)
                    return@setOnClickListener
                }

                if (!checkBoxAgree.isChecked) {
                    FixedToastUtils.show(App.context,"\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56")
                    return@setOnClickListener
                }
                // A picked avatar is uploaded first; registering needs another tap
                if (!TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(avatarUrl)) {
                    uploadAvatar(imagePath!!)
                    return@setOnClickListener
                }
                // dismissAndShowError closes this dialog on failure. On success the dialog is
                // handed to LoginSuccessCallback together with the response.
                val progressDialog = DialogUtil.showProgressDialog(this@RegisterActivity, "\u6b63\u5728\u6ce8\u518c", null)
                progressDialog.show()
                val registerCallback = LoginSuccessCallback(progressDialog, this@RegisterActivity)
                val subscription = RestClient.get().register(phoneStr, passStr, verfiStr, nickname, avatarUrl, thumbnailUrl, company)
                        .subscribe({
                            registerCallback.invoke(it)
                        }, {
                            dismissAndShowError(progressDialog, it)
                        })
                subscriptions.add(subscription)
            }
        }

    }

    /**
     * Returns false only when the phone is empty or malformed. Otherwise it stores its arguments
     * on the activity, where CaptchaBridge reuses them; token holds the phone number.
     */
    override fun checkCaptcha(retryLimit: Int, ticket: String, randstr: String): Boolean {
        val phone = binding.edtPhoneNumber.text.toString().trim()

        if (TextUtils.isEmpty(phone)) {
            FixedToastUtils.show(App.context,R.string.phone_no_empty)
            return false
        }

        // Regex.matches needs the whole input to fit: a 1, one allowed second digit, then nine
        // digits. For example, 13800138000 passes, while the ten-digit 1380013800 is rejected.
        if (!Regex("1[3|4|5|7|8][0-9]{9}$").matches(phone)) {
            FixedToastUtils.show(App.context,R.string.phone_incorrect)
            return false
        }


        this@RegisterActivity.apply {
            this.retryLimit = retryLimit
            this.ticket = ticket
            this.randstr = randstr
            this.token = phone
            // An already registered number only gets a toast. An unregistered number continues to
            // the captcha step, and a lookup failure goes to showErrorToast.
            subscriptions.add(RestClient.get().isQuavoRiaUser(phone).subscribe({ registerd ->
                if (registerd) {
                    FixedToastUtils.show(this@RegisterActivity, "\u5f53\u524d\u7528\u6237\u5df2\u6ce8\u518c")
                } else {
                    val currentSdkVersion = Build.VERSION.SDK_INT
                    if (currentSdkVersion >= Build.VERSION_CODES.N) {
                        // Showing the page lets the user solve the captcha. The captcha request is
                        // sent later from CaptchaBridge.getVerifyResult, not here.
                        binding.webview.visibility = View.VISIBLE
                    }
                    else {
                        val THIS = this@RegisterActivity
                        val retryNumber = retryLimit
                        val subscription = RestClient.get().captcha(WSConstant.codeOne, phone, retryLimit, ticket, randstr)
                            .subscribe({
                                // levelOne shows the SMS-sent toast and levelTwo the phone-call
                                // toast. Any other value shows neither, but onVerified still
                                // starts the countdown.
                                if (retryNumber == WSConstant.levelOne)
                                    FixedToastUtils.show(App.context, R.string.verify_code_sended)
                                else if (retryNumber == WSConstant.levelTwo) {
                                    FixedToastUtils.show(App.context, R.string.please_wait_phone_call)
                                }
                                THIS.onVerified()
                            }, {
                                if (it is QuavoRiaThrowable) {
                                    FixedToastUtils.show(App.context, it.msg)
                                }
                            })
                        THIS.subscriptions.add(subscription)
                    }
                }
            }, { showErrorToast(this@RegisterActivity, it) }))
        }

        // The result only reflects the local phone checks. The registered-user lookup and the
        // captcha request run asynchronously after this returns and never change it. The
        // countdown starts only once the captcha request succeeds.
        return true;
    }
    private fun initWebView()
    {
        // JavaScript and DOM storage are enabled for the bundled page and its bridge. Caching is
        // off, so the page is loaded afresh each time.
        val ws = binding.webview.settings
        ws.domStorageEnabled = true
        ws.javaScriptEnabled = true
        ws.blockNetworkImage = false
        ws.useWideViewPort = true
        ws.loadWithOverviewMode = true
        binding.webview.overScrollMode = WebView.OVER_SCROLL_NEVER
        ws.cacheMode = WebSettings.LOAD_NO_CACHE
        // The page reaches closeWebView and getVerifyResult through the name given here.
        binding.webview.addJavascriptInterface(CaptchaBridge(), "testInterface")
        // Returning false leaves every touch to the WebView's own handling.
        binding.webview.setOnTouchListener { view, ev -> return@setOnTouchListener false }
        // The cast requires the WebView's parent to be a ConstraintLayout; any other parent throws
        // here.
        val layoutParams = binding.webview.layoutParams as ConstraintLayout.LayoutParams;
        // Constraint fields of the layout params, each set to the parent id (0)
        layoutParams.apply {
            topToTop = 0
            bottomToBottom = 0
            startToStart = 0
            endToEnd = 0
        }
        binding.webview.layoutParams = layoutParams
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        // The width is 90% of the screen width. For example, a 1080-pixel-wide screen gives 972
        // pixels.
        layoutParams.width = (width * 0.9).toInt()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Remote inspection of the page is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        binding.webview.loadUrl("file:///android_asset/index.html")
    }
    /**
     * Escapes quotes and line breaks so the text can sit inside a single-quoted JavaScript string.
     * For example, {"a":1} becomes {\"a\":1}.
     */
    private fun escapeJs(s: String): String {
        return s
            .replace("\'", "\\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\"", "\\\"")

    }
    /**
     * JavascriptInterface methods are called on a WebView background thread, not the main thread.
     * That is why closeWebView posts its view change with runOnUiThread.
     */
    inner class CaptchaBridge {
        @JavascriptInterface
        fun closeWebView() {
            val THIS = this@RegisterActivity
            THIS.runOnUiThread {
                THIS.binding.webview.visibility = View.GONE
            }
        }
        @JavascriptInterface
        @Throws(JSONException::class)
        fun getVerifyResult(str: String?) {
            try {
                val jsonObject = JSONObject(str!!)
                val data = jsonObject.getString("data")
                val callback = jsonObject.getString("callback")
                val THIS = this@RegisterActivity
                val json = JSONObject()
                // Sends the page's data along with the token, retryLimit, ticket and randstr that
                // the last checkCaptcha stored.
                val subscription = RestClient.get().captcha(WSConstant.codeOne, THIS.token ?: "", THIS.retryLimit, THIS.ticket ?: "", THIS.randstr ?: "", data)
                    .subscribe({
                        json.put("captchaResult", true)
                        json.put("bizResult", true)
                        val result = json.toString()
                        // The callback value is called as a function with the escaped JSON. For
                        // example, a callback of onResult runs
                        // javascript:onResult('{\"captchaResult\":true,\"bizResult\":true}').
                        THIS.binding.webview.evaluateJavascript(
                            "javascript:" + callback + "('" + escapeJs(result) + "')",
                            null
                        )
                        if (THIS.retryLimit == WSConstant.levelOne) {
                            FixedToastUtils.show(App.context, R.string.verify_code_sended)
                        } else if (THIS.retryLimit == WSConstant.levelTwo) {
                            FixedToastUtils.show(App.context, R.string.please_wait_phone_call)
                        }
                        THIS.onVerified()
                    }, {
                        // Only a QuavoRiaThrowable is passed back to the page. Any other error
                        // leaves the page without a callback.
                        if (it is QuavoRiaThrowable) {
                            json.put("captchaResult", false)
                            json.put("bizResult", false)
                            val result = json.toString()
                            THIS.binding.webview.evaluateJavascript(
                                "javascript:" + callback + "('" + escapeJs(result) + "')",
                                null
                            )
                            // An error with code 1 still gets the failure reply on the page, but
                            // no toast.
                            if (it.code != 1) {
                                FixedToastUtils.show(App.context, it.msg)
                            }
                        }
                    })
                THIS.subscriptions.add(subscription)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the intent is present, the request code matches and the result is
        // RESULT_OK.
        if (data != null) {
            when (requestCode) {
                REQUEST_SELECT_IMAGE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // Failures while reading the picked image are ignored
                        try {
                            // A missing or empty "result" list leaves imagePath and the avatar as
                            // they were.
                            val list = data.getStringArrayListExtra("result") ?: listOf()
                            if (list.isNotEmpty()) {
                                // The preview loads after an 800 ms delay, but imagePath is set at
                                // once. A register tap in between already triggers the upload.
                                Handler().postDelayed({ loadAvatar(this, list) }, 800)
                               imagePath = list[0]
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
    /**
     * Runs a 60-second timer that ticks every second. On each tick the button is disabled and
     * shows the seconds left; for example, 45000 ms remaining shows 45s. When the timer ends, the
     * button is restored, and the voice row appears if verifyAttempts is positive.
     */
    override fun onVerified() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnSmsVerifyCode.isEnabled = false
                binding.btnSmsVerifyCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding.btnSmsVerifyCode.setText(R.string.get_verify_code)
                binding.btnSmsVerifyCode.isEnabled = true
                if (verifyAttempts > 0) {
                    binding.layoutVoiceVerifyCode.container.visibility = View.VISIBLE
                    binding.layoutVoiceVerifyCode.tvVerifying.visibility = View.GONE
                }
            }
        }.start()
    }
    /**
     * Stores both URLs on success and shows nothing either way. The user must tap register again
     * once the upload has finished.
     */
    private fun uploadAvatar(imagePath: String) {

        val subscription = RestClient.get().upLoadImg(imagePath, WSConstant.environment)
                .subscribe({
                    avatarUrl = it.originalImageUrl ?: ""
                    thumbnailUrl = it.thumbnailUrl ?: ""

                }, { ignoreError(it) })
        subscriptions.add(subscription)
    }

    override fun onDestroy() {
        // Unsubscribing every request and cancelling the timer keeps late callbacks from touching
        // this screen's views after it is destroyed.
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        subscriptions.clear()
        countDownTimer?.cancel()
        super.onDestroy()
    }

}
