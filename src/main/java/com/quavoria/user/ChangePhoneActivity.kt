/*
 * Lets a signed-in user replace the phone number on their account. onCreate shows the cached
 * number, and setListener wires the buttons. The SMS button and the voice prompt both go through
 * checkCaptcha, which asks the server for a code for the new number; on success, onVerified locks
 * the SMS button for 60 seconds. Submitting sends the old phone, password, new phone and code to
 * changePhone; on success the cached user info takes the new number and the screen closes a second
 * later. onDestroy releases both subscriptions and the timer.
 */
package com.quavoria.user

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.binding.ChangePhoneActivityBinding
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

class ChangePhoneActivity : VerifyCodeActivity() {

    private lateinit var binding: ChangePhoneActivityBinding

    /**
     * Holds the pending changePhone request; it is unsubscribed before each new submit and in
     * onDestroy, so only the latest submit can deliver a result.
     */
    private var subscription: Subscription? = null
    private var captchaSubscription: Subscription? = null
    /**
     * Replaced by each onVerified call after the old timer is cancelled, so only one countdown
     * writes to the SMS button at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Read from UserSessionCache in onCreate; its phone is overwritten and it is written back
     * after a successful change.
     */
    private var userInfo: FullUserInfo? = null
    private var progressDialog: ProgressDialog? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePhoneActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, getString(R.string.bing_phone))


        userInfo = UserSessionCache.getFullUserInfo()

        // The bound-phone texts are filled only when the cached phone is non-empty; otherwise the
        // layout keeps its own text.
        if (!TextUtils.isEmpty(userInfo?.phone)) {
            binding.phoneNumberText.text = userInfo?.phone
            binding.bindPhoneText.text = "已经绑定手机：" + userInfo?.phone
        }
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        captchaSubscription?.unsubscribe()
        countDownTimer?.cancel()
    }

    fun setListener() {
        // The new-phone layout is shown from the start, which is the same state showPhoneEditor
        // sets.
        binding.oldPhoneLayout.visibility = View.GONE
        binding.settingNewPhoneLayout.visibility = View.VISIBLE

        binding.changeText.setOnClickListener { showPhoneEditor() }
        binding.okText.setOnClickListener { submitChangePhone() }
        init()
        // The voice prompt stays hidden until a countdown ends after at least one attempt.
        binding.voiceVerifyCode.container.visibility = View.GONE
        binding.voiceVerifyCode.tvVerifying.visibility = View.GONE
        binding.voiceVerifyCode.verifyVoice.setOnClickListener { onNextClicked() }
        binding.smsVerifyCodeButton.setOnClickListener { onGetCodeClicked() }
    }


    private fun showPhoneEditor() {
        binding.oldPhoneLayout.visibility = View.GONE
        binding.settingNewPhoneLayout.visibility = View.VISIBLE
    }

    private fun submitChangePhone() {
        val oldPhone = binding.oldPhoneEdit.text.toString().trim()
        val password = binding.passwordEdit.text.toString().trim()
        val newPhone = binding.newPhoneEdit.text.toString().trim()
        val verifyCode = binding.verifyCodeEdit.text.toString().trim()

        // Fields are checked in the order old phone, password, new phone, code; the first empty
        // one shows a toast and no request is sent. Both phone checks show the same message.
        if (TextUtils.isEmpty(oldPhone)) {
            FixedToastUtils.show(App.getContext(), getString(R.string.phone_no_empty))
            return
        }

        if (TextUtils.isEmpty(password)) {
            FixedToastUtils.show(App.getContext(), getString(R.string.password_no_empty))
            return
        }

        if (TextUtils.isEmpty(newPhone)) {
            FixedToastUtils.show(App.getContext(), getString(R.string.phone_no_empty))
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            FixedToastUtils.show(App.getContext(), getString(R.string.verify_no_empty))
            return
        }

        progressDialog = DialogUtil.showProgressDialog(this, "正在处理中...", null)

        progressDialog?.show()
        // Dropping the earlier request keeps its response from dismissing this dialog or finishing
        // the activity.
        subscription?.unsubscribe()
        val activity = this

        subscription = RestClient.get().changePhone(oldPhone, password, newPhone, verifyCode)
                .subscribe({ onChangePhoneSuccess(activity,newPhone,it) }, { onChangePhoneError(activity,it) })


    }

    /**
     * If userInfo is null, the phone assignment is skipped and null is passed to setFullUserInfo.
     */
    private fun onChangePhoneSuccess(activity: ChangePhoneActivity,newPhone:String,result:Any) {

        FixedToastUtils.show(App.getContext(), "手机更换成功")
        activity.userInfo?.phone = newPhone
        UserSessionCache.setFullUserInfo(activity.userInfo)
        activity.progressDialog?.dismiss()

        // The activity finishes 1000 ms after the success toast rather than at once.
        Handler().postDelayed(Runnable {
            finishAfterDelay(activity)
        }, 1000)

    }


    private fun finishAfterDelay(activity: ChangePhoneActivity) {
        activity.finish()
    }

    private fun onChangePhoneError(activity: ChangePhoneActivity,throwable: Throwable) {
        activity.progressDialog?.dismiss()

        // Only a QuavoRiaThrowable produces a toast. Any other error just closes the dialog.
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getContext(), throwable.msg)
        }
    }

    /**
     * Type levelOne is the SMS path and levelTwo the voice path, as the success toasts show.
     * Returns true once the request is sent, not when it succeeds, and false only for an empty new
     * phone; onNextClicked shows its hint on true.
     */
    override fun checkCaptcha(type: Int, ticket: String, randstr: String): Boolean {
        val phone = binding.newPhoneEdit.text.toString().trim()

        if (TextUtils.isEmpty(phone)) {
            FixedToastUtils.show(App.getContext(), getString(R.string.phone_no_empty))
            return false
        }

        val activity = this
        captchaSubscription = RestClient.get().captcha(WSConstant.codeThree, phone, type, ticket, randstr)
                .subscribe({ onCaptchaSuccess(type,activity,it) }, { onCaptchaError(it) })
        return true
    }

    /**
     * Any other type shows no toast, but onVerified still starts the countdown.
     */
    private fun onCaptchaSuccess(type: Int,activity: ChangePhoneActivity,result:Any) {
        if (type == WSConstant.levelOne) {
            FixedToastUtils.show(App.getContext(), activity.getString(R.string.verify_code_sended))
        } else if (type == WSConstant.levelTwo) {
            FixedToastUtils.show(App.getContext(), activity.getString(R.string.please_wait_phone_call))
        }
        activity.onVerified()

    }

    private fun onCaptchaError(throwable: Throwable) {
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getContext(), throwable.msg)
        }
    }

    // Locks the SMS code button for a 60-second resend countdown.
    override fun onVerified() {
        countDownTimer?.cancel()
        // The countdown runs 60000 ms with 1000 ms ticks. Integer division truncates, so for
        // example l = 59999 shows "59s".
        countDownTimer = object : CountDownTimer(60 * 1000.toLong(), 1000) {
            override fun onFinish() {
                binding.smsVerifyCodeButton.setText(R.string.get_verify_code)
                binding.smsVerifyCodeButton.isEnabled = true

                // After at least one attempt, the voice prompt shows and its hint hides when the
                // countdown ends.
                if (verifyAttempts > 0) {
                    binding.voiceVerifyCode.container.visibility = View.VISIBLE
                    binding.voiceVerifyCode.tvVerifying.visibility = View.GONE
                }

            }

            override fun onTick(l: Long) {
                binding.smsVerifyCodeButton.isEnabled = false
                binding.smsVerifyCodeButton.text = "${l / 1000}s"
            }
        }.start()
    }

    /**
     * The voice request reuses the stored ticket and randstr with levelTwo, and the verifying hint
     * appears only if checkCaptcha sent the request.
     */
    private fun onNextClicked() {
        if (!isEmpty(ticket) && !isEmpty(randstr)) {
            // The voice path runs only when both the ticket and randstr are non-empty.
            if (checkCaptcha(WSConstant.levelTwo, ticket ?: "", randstr ?: "")) {
                binding.voiceVerifyCode.tvVerifying.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The SMS path sends levelOne with empty ticket and randstr; this empty-phone check repeats
     * the one in checkCaptcha, so the toast appears before any request is built.
     */
    private fun onGetCodeClicked() {
        val phone = binding.newPhoneEdit.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            FixedToastUtils.show(App.getContext(), R.string.phone_no_empty)
            return
        }
        checkCaptcha(WSConstant.levelOne, "", "")
    }


}
