/*
 * Binds a phone number to the logged-in account. A captcha request either sends an SMS code or
 * starts a voice call, and then a 60-second countdown locks the SMS button. Submitting the phone
 * number and code calls the bind endpoint, writes the phone into the cached full user info and
 * closes the screen a second later. The SMS button and the voice option share checkCaptcha: SMS
 * uses level one with an empty ticket and randstr, and voice uses level two with the ticket and
 * randstr held by the VerifyCodeActivity superclass. Leaving by back or by the home button clears
 * the cached login user info.
 */
package com.quavoria.user

import android.app.ProgressDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import app.binding.EmailBindPhoneBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.FullUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import rx.Subscription

class EmailBindPhoneActivity : VerifyCodeActivity() {
    private lateinit var binding: EmailBindPhoneBinding
    private var type: Int = 0
    private var user: FullUserInfo? = null

    private var captchaSubscription: Subscription? = null
    private var bindPhoneSubscription: Subscription? = null

    private var progressDialog: ProgressDialog? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Returns false with a toast when the phone field is empty; otherwise it returns true as soon
     * as the request is issued, so true means sent, not succeeded. Success picks its toast by
     * voice, and any other voice value shows no toast but still starts the countdown. Only a
     * QuavoRiaThrowable failure gets a toast.
     */
    override fun checkCaptcha(voice: Int, ticket: String, randstr: String): Boolean {
        val phone = findViewById<EditText>(R.id.edt_phone_number).text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            FixedToastUtils.show(App.getAppContext(), R.string.phone_no_empty)
            return false
        }

        captchaSubscription?.unsubscribe()
        captchaSubscription = RestClient.get()
            .captcha(WSConstant.codeThree, phone, voice, ticket, randstr)
            .subscribe({
                if (voice == WSConstant.levelOne) {
                    FixedToastUtils.show(App.getAppContext(), R.string.verify_code_sended)
                } else if (voice == WSConstant.levelTwo) {
                    FixedToastUtils.show(App.getAppContext(), R.string.please_wait_phone_call)
                }
                onVerified()
            }, {
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.getAppContext(), it.msg)
                }
            })
        return true
    }

    /**
     * The old timer is cancelled first so two timers never write to the same button. Ticks come
     * every second, and the division truncates: 59,400 ms left shows 59s.
     */
    override fun onVerified() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                binding.btnSmsVerifyCode.setText(R.string.get_verify_code)
                binding.btnSmsVerifyCode.isEnabled = true
                // Once verifyAttempts is above zero, the voice option shows and its hint hides.
                if (verifyAttempts > 0) {
                    binding.layoutVoiceVerifyCode.container.visibility = View.VISIBLE
                    binding.layoutVoiceVerifyCode.tvVerifying.visibility = View.GONE
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.btnSmsVerifyCode.isEnabled = false
                binding.btnSmsVerifyCode.text = "${millisUntilFinished / 1000}s"
            }
        }.start()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        UserSessionCache.setLoginUserInfo(null)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmailBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.title = getString(R.string.bing_phone)

        user = UserSessionCache.getFullUserInfo()
        type = intent.getIntExtra("type", 0)
        init()
        // The voice option and its hint start hidden. onFinish reveals the option once
        // verifyAttempts is above zero, and a voice request that passes the phone check reveals
        // the hint.
        binding.layoutVoiceVerifyCode.container.visibility = View.GONE
        binding.layoutVoiceVerifyCode.tvVerifying.visibility = View.GONE
        binding.layoutVoiceVerifyCode.verifyVoice.setOnClickListener {
            // Does nothing until ticket and randstr pass isEmpty. The hint shows only when
            // checkCaptcha returns true.
            if (!isEmpty(ticket) && !isEmpty(randstr)) {
                if (checkCaptcha(WSConstant.levelTwo, ticket ?: "", randstr ?: "")) {
                    binding.layoutVoiceVerifyCode.tvVerifying.visibility = View.VISIBLE
                }
            }
        }
        binding.btnSmsVerifyCode.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtPhoneNumber.text.toString().trim())) {
                FixedToastUtils.show(App.getAppContext(), R.string.phone_no_empty)
                return@setOnClickListener
            }
            checkCaptcha(WSConstant.levelOne, "", "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the request callbacks and the timer ticks from touching views or showing toasts
        // after the activity is gone.
        captchaSubscription?.unsubscribe()
        bindPhoneSubscription?.unsubscribe()
        countDownTimer?.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            UserSessionCache.setLoginUserInfo(null)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks the phone and then the code, and stops with that field's toast at the first empty
     * one. The progress dialog is created once and reused on later taps. On failure only the
     * dialog is dismissed and the screen stays open.
     */
    fun phoneBind(view: View) {
        val phoneNo = findViewById<EditText>(R.id.edt_phone_number).text.toString().trim()
        val verifyCode = findViewById<EditText>(R.id.edt_verify_code).text.toString().trim()
        if (TextUtils.isEmpty(phoneNo)) {
            FixedToastUtils.show(App.getAppContext(), getString(R.string.phone_no_empty))
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            FixedToastUtils.show(App.getAppContext(), getString(R.string.verify_no_empty))
            return
        }
        if (progressDialog == null) {
            progressDialog = DialogUtil.showProgressDialog(this, "正在处理中...", null)
        } else {
            progressDialog?.show()
        }
        bindPhoneSubscription?.unsubscribe()
        bindPhoneSubscription = RestClient.get().firstBindPhone(phoneNo, verifyCode).subscribe({
            FixedToastUtils.show(App.getAppContext(), "手机绑定成功")
            // user was read in onCreate and may be null; then no phone is set and setFullUserInfo
            // receives null.
            user?.phone = phoneNo
            UserSessionCache.setFullUserInfo(user)
            progressDialog?.dismiss()
            with(Handler()) {
                // finish runs 1000 ms after the dialog is dismissed.
                postDelayed({
                    finish()
                }, 1000)
            }
        }, {
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getAppContext(), it.msg)
            }
            progressDialog?.dismiss()
        })
    }

}
