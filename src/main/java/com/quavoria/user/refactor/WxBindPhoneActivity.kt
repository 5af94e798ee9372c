/*
 * Links a Wx account to a phone number. The Wx auth info arrives as JSON in the intent extra set
 * by start, and onCreate parses it and wires two buttons. The SMS button asks the server for a
 * code for the typed phone and, on success, runs a 60-second countdown on that button. The bind
 * button sends the phone, the code and the parsed profile fields to wxBindPhone, and a success
 * goes through LoginSuccessHandler, which saves the session and closes the screen after a delay.
 * The countdown subscription is kept in observable so that a new countdown or onDestroy can cancel
 * it.
 */
package com.quavoria.user.refactor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.binding.ActivityWxBindPhoneBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.LoginUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.WxAuthInfoResponse
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LeanCloudCreateConnectUtil
import com.quavoria.util.PreferencesUtils
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class WxBindPhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityWxBindPhoneBinding

    /**
     * Subscription of the running countdown; null until the first code is sent.
     */
    var observable: Subscription? = null

    /**
     * Countdown length in seconds; the timer emits count + 1 ticks, from count down to 0.
     */
    val count: Int = 60

    /**
     * Implements (LoginUserInfo?) -> Unit so it can be invoked like a function from the bind
     * subscription, and keeps the activity so it can toast and finish it.
     */
    class LoginSuccessHandler(private val activity: WxBindPhoneActivity) : (LoginUserInfo?) -> Unit {
        override fun invoke(info: LoginUserInfo?) {
            onLoginSuccess(info)
        }

        fun onLoginSuccess(info: LoginUserInfo?) {
            // A null info does nothing: no session is stored and the screen stays open.
            info?.let {
                UserSessionCache.setLoginUserInfo(info)
                PreferencesUtils.setPreference(App.context, "user.token", info.token)
                // Resets the stored value under messageNewKey to 0 for the new login.
                PreferencesUtils.setPreference(App.context, WSConstant.instance.messageNewKey, 0)
                EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
                LeanCloudCreateConnectUtil.createConnect()
                FixedToastUtils.show(activity, "成功")
                // Handler() is tied to the looper of the calling thread; finish runs 1500 ms after
                // the toast.
                Handler().postDelayed({
                    activity.finish()
                }, 1500)
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            unionId: String?,
            openId: String?,
            wxInfo: String
        ) {
            // Only wxInfo goes into the intent, and onCreate parses it as a WxAuthInfoResponse, so
            // it must be that type's JSON.
            val intent = Intent(context, WxBindPhoneActivity::class.java)
            intent.putExtra("wechat_bind_info", wxInfo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWxBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "绑定手机")
        val info = intent.getStringExtra("wechat_bind_info")
        // userInfo is parsed once here and captured by the bind button's listener.
        val userInfo = Gson().fromJson(info, WxAuthInfoResponse::class.java)
        binding.smsCode.setOnClickListener {
            onSendCodeClick(it)
        }
        binding.btnBind.setOnClickListener {
            onBindClick(userInfo, it)
        }
    }

    private fun onSendCodeClick(view: View) {
        if (binding.edtPhone.text.trim().toString().isBlank()) {
            FixedToastUtils.show(this, "手机号不能为空")
            return
        } else {
            // The trimmed phone is sent; a success starts the countdown and a failure goes to
            // onSmsCodeError.
            val call = RestClient.get().wxBindSmsCode(binding.edtPhone.text.trim().toString())
            call.subscribe(
                {
                    onSmsCodeSent(it)
                },
                {
                    onSmsCodeError(it)
                }
            )
        }
    }

    private fun onSmsCodeSent(it: Any?) {
        startCountdown()
    }

    /**
     * Errors other than QuavoRiaThrowable show nothing to the user.
     */
    private fun onSmsCodeError(it: Throwable) {
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(this, it.msg)
        }
    }

    private fun onBindClick(userInfo: WxAuthInfoResponse, view: View) {
        // The phone is checked first, then the code; the first empty one shows its own toast and
        // no request is sent.
        if (binding.edtPhone.text.trim().toString().isBlank()) {
            FixedToastUtils.show(this, "请输入手机号")
        } else if (binding.edtCode.text.trim().toString().isBlank()) {
            FixedToastUtils.show(this, "请输入验证码")
        } else {
            // A new request object combines the typed phone and code with the profile and id
            // fields from the parsed extra.
            val request = WxAuthInfoResponse().apply {
                phone = binding.edtPhone.text.trim().toString()
                code = binding.edtCode.text.trim().toString()
                nickName = userInfo.nickName
                headImgUrl = userInfo.headImgUrl
                sex = userInfo.sex
                unionId = userInfo.unionId
                openId = userInfo.openId
            }
            val call = RestClient.get().wxBindPhone(request)
            // The handler receives the server's LoginUserInfo from wxBindPhone.
            val handler = LoginSuccessHandler(this)
            call.subscribe(
                { handler(it) },
                { onBindError(it) }
            )
        }
    }

    private fun onBindError(it: Throwable) {
        // As with the SMS request, only a QuavoRiaThrowable shows its message.
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(this, it.msg)
        }
    }

    private fun startCountdown() {
        // Emits the remaining seconds, from count down to 0
        val countMapper = { count: Long ->
            this.count - count
        }
        // Cancels any countdown already running so that two timers never write to the button at
        // once.
        observable?.unsubscribe()
        // interval(0, 1) emits 0, 1, 2 and onward starting at once; take(61) keeps ticks 0 to 60,
        // which the mapper turns into 60 down to 0, so "60s" shows right away and completion
        // follows the "0s" tick.
        observable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1)
            .map(countMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<Long> {
                    @SuppressLint("SetTextI18n")
                    override fun onNext(t: Long?) {
                        // Runs on the main thread because of observeOn, so it may set the button
                        // text.
                        binding.smsCode.text = "${t}s"
                    }

                    override fun onCompleted() {
                        // After the last tick the button shows its original prompt again.
                        binding.smsCode.text = "获取验证码"
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so that none reach the binding after the activity is destroyed.
        observable?.unsubscribe()
    }
}
