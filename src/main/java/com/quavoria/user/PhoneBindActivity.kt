/*
 * Binds a phone number to the cached user. The user enters a phone number, requests an SMS or
 * voice verification code, then submits the phone, code, password, nickname and company.
 * checkCaptcha sends the code request, and on success onVerified starts a 60-second countdown that
 * disables the request button. One subscription field holds whichever request is in flight, so
 * starting a new request cancels the previous one, and onDestroy cancels both it and the timer.
 * The launch type chooses the notice text and whether leaving the screen clears the cached login
 * info.
 */
package com.quavoria.user

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import app.binding.ActivityPhoneBindBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.FullUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class PhoneBindActivity : VerifyCodeActivity() {

    private lateinit var binding: ActivityPhoneBindBinding

    /**
     * Reads an EditText by view id instead of through the binding. Surrounding whitespace is
     * dropped, so a field holding only spaces counts as empty.
     */
    private fun getTrimmedText(id: Int): String {
        val v = findViewById<EditText>(id)
        return v.getText().toString().trim()
    }

    /**
     * Snapshot of the cached user, taken once in onCreate. phoneBind needs its userId, and the
     * THIRDPARTYACCOUNTS notice uses its realName.
     */
    private var userInfo: FullUserInfo? = null

    /**
     * The single in-flight request; checkCaptcha and phoneBind both unsubscribe it before
     * replacing it.
     */
    private var subscription: Subscription? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Launch type from the "type" extra, 0 when the extra is absent. Type 0 and THIRDPARTYACCOUNTS
     * both make back navigation clear the cached login info.
     */
    private var type: Int = 0

    companion object {
        const val TYPE_SALON_APPLY = 1
        const val TYPE_ADD_FRIEND = 2
        const val TYPE_INVITE_FRIEND = 3
        const val THIRDPARTYACCOUNTS = 5

        /**
         * Any type other than the constants below takes the default branch of updateNoticeText,
         * which hides the notice.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, PhoneBindActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private var progressDialog: ProgressDialog? = null

    /**
     * Returns false without sending anything only when the phone field is empty. Otherwise it
     * returns true at once, before the server answers, so true does not mean a code was delivered.
     * levelOne shows an SMS toast and levelTwo a phone-call toast, and both then run onVerified.
     * The error handler is empty, so a failed request shows no message and starts no countdown.
     */
    override fun checkCaptcha(captchaType: Int, ticket: String, randstr: String): Boolean {
        val phoneStr = getTrimmedText(R.id.edt_phone_number)
        if (TextUtils.isEmpty(phoneStr)) {
            FixedToastUtils.show(App.getAppContext(), getString(R.string.phone_no_empty))
            return false
        } else {
            subscription?.unsubscribe()
            subscription = RestClient.get().captcha(WSConstant.codeThree, phoneStr, captchaType, ticket, randstr)
                    .subscribe({
                        if (captchaType == WSConstant.levelOne) {
                            FixedToastUtils.show(App.getAppContext(), R.string.verify_code_sended)
                        } else if (captchaType == WSConstant.levelTwo) {
                            FixedToastUtils.show(App.getAppContext(), R.string.please_wait_phone_call)
                        }
                        this@PhoneBindActivity.onVerified()
                    })
            {
            }
            return true
        }
    }

    override fun onVerified() {
        countDownTimer?.cancel()
        // Cancelling first keeps two timers from writing to the button. Each tick shows whole
        // seconds left: with 42,500 ms remaining, 42500 / 1000 shows "42s".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(l: Long) {
                binding.btnSmsVerifyCode.setEnabled(false)
                binding.btnSmsVerifyCode.setText("${l / 1000}s")
            }

            override fun onFinish() {
                binding.btnSmsVerifyCode.setText(R.string.get_verify_code)
                binding.btnSmsVerifyCode.setEnabled(true)
                // Once verifyAttempts is above 0, the voice-code layout shows and its hint hides
                // when the countdown ends.
                if (verifyAttempts > 0) {
                    binding.voiceVerifyCodeLayout.container.setVisibility(View.VISIBLE)
                    binding.voiceVerifyCodeLayout.tvVerifying.setVisibility(View.GONE)
                }
            }
        }.start()
    }

    override fun onBackPressed() {
        // super runs first. For type 0 or THIRDPARTYACCOUNTS, the cached login info is then
        // cleared and the screen finishes.
        super.onBackPressed()
        if (type == THIRDPARTYACCOUNTS || type == 0) {
            UserSessionCache.loginUserInfo = null
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneBindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userInfo = UserSessionCache.getFullUserInfo()
        type = getIntent().getIntExtra("type", 0)
        setUpActionBar()
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(getString(R.string.bing_phone))
        }
        init()
        // Both voice-code views start hidden until a countdown finishes.
        binding.voiceVerifyCodeLayout.container.setVisibility(View.GONE)
        binding.voiceVerifyCodeLayout.tvVerifying.setVisibility(View.GONE)
        binding.voiceVerifyCodeLayout.verifyVoice.setOnClickListener(View.OnClickListener {
            // The voice request uses the ticket and randstr kept by the parent class. If isEmpty
            // reports either one as missing, the tap does nothing.
            if (isEmpty(ticket) || isEmpty(randstr)) {
                return@OnClickListener
            }
            // When the phone field is filled, the "verifying" hint shows and the countdown starts
            // at once. When the request succeeds, onVerified runs again and restarts the full 60
            // seconds.
            if (checkCaptcha(WSConstant.levelTwo, ticket ?: "", randstr ?: "")) {
                binding.voiceVerifyCodeLayout.tvVerifying.setVisibility(View.VISIBLE)
                onVerified()
            }
        })
        binding.btnSmsVerifyCode.setOnClickListener(View.OnClickListener {
            val phoneStr = binding.edtPhoneNumber.text.toString().trim()
            if (TextUtils.isEmpty(phoneStr)) {
                FixedToastUtils.show(App.getAppContext(), R.string.phone_no_empty)
                return@OnClickListener
            }
            // SMS requests go out as levelOne with an empty ticket and randstr.
            checkCaptcha(WSConstant.levelOne, "", "")
        })
        updateNoticeText()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        countDownTimer?.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home item, and only for type 0 or THIRDPARTYACCOUNTS, clears the cached
        // login info and finishes. The item is still passed to super.
        if (type == THIRDPARTYACCOUNTS || type == 0) {
            if (item.getItemId() == android.R.id.home) {
                UserSessionCache.loginUserInfo = null
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Three fixed notices cover the TYPE_ constants. THIRDPARTYACCOUNTS gets a personalised
     * message that starts with realName, or with nothing when realName is absent. Any other type
     * shows no notice. The third-party account layout keeps its laid-out visibility only for the
     * three TYPE_ constants and is hidden otherwise.
     */
    private fun updateNoticeText() {
        binding.typeNoticeText.setVisibility(View.VISIBLE)
        when (type) {
            TYPE_SALON_APPLY -> binding.typeNoticeText.setText(R.string.bind_phone_notice_1)
            TYPE_ADD_FRIEND -> binding.typeNoticeText.setText(R.string.bind_phone_notice_2)
            TYPE_INVITE_FRIEND -> binding.typeNoticeText.setText(R.string.bind_phone_notice_3)
            THIRDPARTYACCOUNTS -> {
                binding.typeNoticeText.setText((userInfo?.realName ?: "") + "您好，第三方账号即将停止使用，请您用手机登录，绑定手机后，可以登录云桥系所有产品！")
                binding.thirdAccountLayout.setVisibility(View.GONE)
            }
            else -> {
                binding.typeNoticeText.setVisibility(View.GONE)
                binding.thirdAccountLayout.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Checks the phone, then the code, then the password, and stops at the first empty field with
     * that field's toast. Nickname and company may be empty. It then shows a progress dialog and
     * sends the bind request, replacing any code request still in flight.
     */
    fun phoneBind(view: View) {
        val phoneStr = getTrimmedText(R.id.edt_phone_number)
        val passwordStr = getTrimmedText(R.id.edt_password)
        val verifyCodeStr = getTrimmedText(R.id.edt_verify_code)
        val nicknameStr = getTrimmedText(R.id.edt_nickname)
        val companyStr = getTrimmedText(R.id.edt_company)
        if (TextUtils.isEmpty(phoneStr)) {
            FixedToastUtils.show(App.getAppContext(), getString(R.string.phone_no_empty))
            return
        } else if (TextUtils.isEmpty(verifyCodeStr)) {
            FixedToastUtils.show(App.getAppContext(), getString(R.string.verify_no_empty))
            return
        } else if (TextUtils.isEmpty(passwordStr)) {
            FixedToastUtils.show(App.getAppContext(), getString(R.string.password_no_empty))
            return
        } else {
            progressDialog = DialogUtil.showProgressDialog(this, "正在处理中...", null)
            subscription?.unsubscribe()
            // userId is force-unwrapped, so this step requires a cached user that has a userId.
            subscription = RestClient.get().bindPhone(userInfo?.userId!!, phoneStr, passwordStr, verifyCodeStr, nicknameStr, companyStr)
                    .subscribe({
                        // On success it refreshes the user, resets the stored messageNewKey count
                        // to 0, posts a "message_login" event on EventBus, and finishes 500 ms
                        // later.
                        updateSelfUserInfo(userInfo?.userId)
                        FixedToastUtils.show(App.getAppContext(), "手机绑定成功")
                        progressDialog?.dismiss()
                        PreferencesUtils.setPreference(this@PhoneBindActivity, WSConstant.messageNewKey, 0)
                        EventBus.getDefault().post(RxBusUpdateResult("message_login",null))
                        Handler().postDelayed({ finish() }, 500)
                    }) {
                        // Only QuavoRiaThrowable errors show a message. On any failure the cached
                        // login info is cleared.
                        if (it is QuavoRiaThrowable)
                            FixedToastUtils.show(App.getAppContext(), it.msg)
                        UserSessionCache.loginUserInfo = null
                        progressDialog?.dismiss()
                    }
        }

    }

}
