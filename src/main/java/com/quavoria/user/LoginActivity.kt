/*
 * Runs the login screen: a phone and password form, a WeChat entry that is shown only when the
 * WeChat app is installed, and links to the register, reset-password and agreement pages. doLogin
 * checks the form and calls login. If the account already has a phone number, it goes straight to
 * onLoginSuccess. Otherwise a login-mode check races a countdown, and whichever ends first either
 * completes the login or saves the session and opens EmailBindPhoneActivity. onLoginSuccess saves
 * the session, posts EventBus events and runs checkUserAndRedirect, which may open a pending page
 * stored under "PUSHDATA_URL". The screen closes itself in onResume once a session exists.
 */
package com.quavoria.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import college.utils.CommonClickEvent
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.WxHolder
import com.quavoria.core.UrlConstant
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.tgkw.PlatformCommonWebActivity
import com.quavoria.user.refactor.WxLoginHelper
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LeanCloudCreateConnectUtil
import com.quavoria.util.PreferencesUtils
import app.binding.ActivityLoginBinding
import extension.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * A login screen that offers login via phone number/password or WeChat.
 */
class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    var name: String? = null
    private var loadWebUrl: Boolean? = null
    /**
     * Holds the login request. doLogin cancels it and the two subscriptions below before each new
     * attempt, and onDestroy cancels it too, so an old attempt's callbacks cannot run later.
     */
    var subscription: Subscription? = null
    /**
     * Holds the fallback timer that is started only when the account has no phone number. When it
     * completes, it continues the login without waiting for the login-mode result.
     */
    private var countdownSubscription: Subscription? = null
    /**
     * Holds the login-mode check. The timer's completion cancels it, and its own callbacks cancel
     * the timer, so normally only one of the two continues the login.
     */
    private var loginModeSubscription: Subscription? = null
    /**
     * Length of the fallback timer in seconds. With 5, interval(0, 1s).take(6) emits at 0 to 5
     * seconds and completes at about 5 seconds.
     */
    var count: Int = 5

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.push_bottom_in, R.anim.keep)

        name = intent.getStringExtra("name")
        // Defaults to false when the extra is absent. onLoginSuccess opens the pending web page
        // only when this is exactly true.
        loadWebUrl = intent?.getBooleanExtra("load_web_url", false)


        // The subscription must stay registered until onDestroy so that weChatLogin can receive
        // the WeChat and "message_login" events.
        EventBus.getDefault().register(this)
        setListener()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        subscription?.unsubscribe()
        loginModeSubscription?.unsubscribe()
        countdownSubscription?.unsubscribe()
    }

    /**
     * Any path that stores user info and leaves this screen, such as the email-bind path in
     * doLogin, makes this check finish the login screen when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        if (UserSessionCache.getLoginUserInfo() != null) {
            finish()
        }
    }

    fun setListener() {
        // Hides the WeChat button when the app is missing, so startWxAuth can only be reached with
        // the app installed.
        val isWxAppInstalled = WxHolder.wxApi.isWXAppInstalled
        if (isWxAppInstalled) {
            binding.weChatLogin.visibility = View.VISIBLE
        } else {
            binding.weChatLogin.visibility = View.GONE
        }
        binding.register.setOnClickListener { v ->
            startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
        }

        // Clears the pending URL so a later successful login elsewhere will not open it through
        // checkUserAndRedirect.
        binding.imageBtnClose.setOnClickListener { v ->
            PreferencesUtils.setPreference(this@LoginActivity, "PUSHDATA_URL", "")
            finish()
        }

        binding.btnForgetPassword.setOnClickListener { v ->
            startActivity(Intent(this@LoginActivity, ResetPasswordActivity::class.java))
        }

        binding.btnLogin.setOnClickListener { v ->
            doLogin()
        }

        // WeChat login requires the same agreement checkbox as the form login.
        binding.weChatLogin.setOnClickListener { v ->
            if (binding.agreementCheckBox.isChecked) {
                WxLoginHelper.startWxAuth()
            } else {
                FixedToastUtils.show(App.context, "请勾选同意《用户服务协议》和《隐私政策》")
            }
        }

        binding.clearPhone.setOnClickListener{ v ->
            binding.editTextLoginPhone.setText("")
        }

        binding.userAgreementBtn.setOnClickListener { v ->
            WebViewActivity.start(this@LoginActivity, "用户服务协议", UrlConstant.agreementUrl)
        }

        binding.privacyBtn.setOnClickListener { v ->
            WebViewActivity.start(this@LoginActivity, "隐私政策", UrlConstant.privacyUrl)
        }
    }

    /**
     * Handles two event types on the main thread. "wechat_login_state" passes its payload as a
     * string to WxLoginHelper.authorize, and nothing happens when the payload is null.
     * "message_login" closes the screen, and onLoginSuccess posts that event itself. Any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatLogin(eventBus: RxBusUpdateResult) {
        if (eventBus.updateType=="wechat_login_state"){
            eventBus.obj?.toString()?.let { s ->
                WxLoginHelper.authorize(this, s)
            }
        }else if (eventBus.updateType == "message_login") {
            finish()
        }
    }


    /**
     * Validates the login form and, if the phone number and password are filled in
     * and the agreement is accepted, logs in with them.
     */
    private fun doLogin() {
        // Both fields are trimmed, so input made only of spaces counts as empty. The phone check
        // runs before the password check, so only one message is shown.
        val phone = binding.editTextLoginPhone.text.toString().trim()
        val password = binding.editTextLoginPassword.text.toString().trim()

        if (TextUtils.isEmpty(phone)) {
            com.quavoria.util.FixedToastUtils.show(App.context, R.string.phone_no_empty)
            return
        } else if (TextUtils.isEmpty(password)) {
            com.quavoria.util.FixedToastUtils.show(App.context, R.string.password_no_empty)
            return
        }

        if (!binding.agreementCheckBox.isChecked) {
            FixedToastUtils.show(App.context, "请勾选同意《用户服务协议》和《隐私政策》")
            return
        }

        val progressDialog = DialogUtil.showProgressDialog(this, "正在登录", null)
        progressDialog.show()
        // Uses the loginDirect string when no "name" extra was given, for example when the screen
        // was opened through launch instead of launchWithName.
        val title = if (TextUtils.isEmpty(name)) getString(R.string.loginDirect) else name

        //键盘隐藏
        KeyboardUtils.hideKeyboard(this@LoginActivity, binding.editTextLoginPassword)
        subscription?.unsubscribe()
        loginModeSubscription?.unsubscribe()
        countdownSubscription?.unsubscribe()
        // The dialog is dismissed only while the activity is not finishing, both on success and on
        // error.
        subscription = RestClient.get().login(phone, password).subscribe(
                {
                    response ->
                    if (!isFinishing) {
                        progressDialog.dismiss()
                    }

                    // A non-empty phone number finishes the login at once. A null userInfo or an
                    // empty phone starts the login-mode check together with the timer.
                    if (!TextUtils.isEmpty(response.userInfo?.phone) ){//自己填写的手机号
                        onLoginSuccess(response, phone, password, title ?: "")
                    }else{
                        //检测第三方登录状态
                        loginModeSubscription = RestClient.get().checkLoginMode(response.userInfo?.hanukkahUserId ?: "")
                                .subscribe({ r ->
                                    if (countdownSubscription != null) {
                                        countdownSubscription?.unsubscribe()
                                    }
                                    var isTongGuCount = false
                                    // Only an identifierType of 1 counts as a completed login. A
                                    // null or any other value leads to the phone-binding branch
                                    // below.
                                    if (r?.identifierType?.toInt() == 1) {
                                        isTongGuCount = true
                                    }
                                    if (isTongGuCount){
                                        onLoginSuccess(response, phone, password, title ?: "")
                                    }else{
                                        if (TextUtils.isEmpty(response.userInfo?.phone) ){
                                            // On the bind path the session and token are saved
                                            // without calling onLoginSuccess, so no events,
                                            // redirect or toast happen here. The next onResume
                                            // then finishes this screen.
                                            UserSessionCache.setLoginUserInfo(response.userInfo)
                                            PreferencesUtils.setPreference(this@LoginActivity, "user.token", response.userInfo?.token ?: "")
                                            val intent = Intent(this@LoginActivity, EmailBindPhoneActivity::class.java).apply {
                                                putExtra("type", 1)
                                            }
                                            startActivity(intent)
                                        }else{
                                            onLoginSuccess(response, phone, password, title ?: "")
                                        }

                                    }
                                },
                                {
                                    // A failed mode check is handled like a timeout: the timer is
                                    // cancelled and the account is either bound to a phone or
                                    // logged in.
                                    if (countdownSubscription != null) {
                                        countdownSubscription?.unsubscribe()
                                    }
                                    if (TextUtils.isEmpty(response.userInfo?.phone) ){
                                        UserSessionCache.setLoginUserInfo(response.userInfo)
                                        PreferencesUtils.setPreference(this@LoginActivity, "user.token", response.userInfo?.token ?: "")
                                        val intent = Intent(this@LoginActivity, EmailBindPhoneActivity::class.java).apply {
                                            putExtra("type", 1)
                                        }
                                        startActivity(intent)
                                    }else{
                                        onLoginSuccess(response, phone, password, title ?: "")
                                    }
                                })
                        // 计时器
                        val observable = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(count + 1)
                        countdownSubscription = observable
                                .map { along -> count - along }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Subscriber<Long>() {
                                    // 倒计时结束仍未返回登录方式时继续登录流程
                                    override fun onCompleted() {
                                        // Cancels the mode check so its result cannot run this
                                        // flow a second time after the timeout has handled it.
                                        loginModeSubscription?.unsubscribe()
                                        if (TextUtils.isEmpty(response.userInfo?.phone) ){
                                            UserSessionCache.setLoginUserInfo(response.userInfo)
                                            PreferencesUtils.setPreference(this@LoginActivity, "user.token", response.userInfo?.token ?: "")
                                            val intent = Intent(this@LoginActivity, EmailBindPhoneActivity::class.java).apply {
                                                putExtra("type", 1)
                                            }
                                            startActivity(intent)
                                        }else{
                                            onLoginSuccess(response, phone, password, title ?: "")
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                    }

                                    override fun onNext(t: Long) {
                                    }
                                })
                    }


                },
                {
                    if (countdownSubscription != null) {
                        countdownSubscription?.unsubscribe()
                    }
                    // Only QuavoRiaThrowable messages are shown to the user. Any other error just
                    // closes the progress dialog without a message.
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.context, it.msg)
                    }
                    if (!isFinishing) {
                        progressDialog.dismiss()
                    }

                }
        )

    }

    /**
     * When notifyChangePassword is set, the phone and password are handed to
     * AccountUpgradeActivity, no session is stored, and this screen stays open. Otherwise the
     * session and token are stored, the login flag is set to 0, and the follow-up calls run in the
     * order shown.
     */
    fun onLoginSuccess(response: UserInfoResponse, phone: String, password: String, title: String) {
        if (response.notifyChangePassword) {
            val intent = Intent(this@LoginActivity, AccountUpgradeActivity::class.java)
            intent.putExtra("account", phone)
            intent.putExtra("pwd", password)
            startActivity(intent)
        } else {

            Log.d("test_userInfo", response.userInfo.toString())
            UserSessionCache.setLoginUserInfo(response.userInfo)
            PreferencesUtils.setPreference(this@LoginActivity, "user.token", response.userInfo?.token ?: "")
            PreferencesUtils.setPreference(this@LoginActivity, WSConstant.getLoginFlagKey(), 0)

            // This activity also receives "message_login" in weChatLogin, which calls finish. The
            // delayed finish below then repeats the close.
            EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
            login4College(true)
            checkUserAndRedirect()

            FixedToastUtils.show(App.context, R.string.login_success)
            LeanCloudCreateConnectUtil.createConnect()
            UserSessionCache.getJsParams()?.let {
                val da = it.toString()
                Log.d("test_Data", da)
            }
            // A non-null JS parameter object means the lawyer cooperation page is opened after
            // login. The block above only logs the same object.
            UserSessionCache.getJsParams()?.let {
                CommonClickEvent.openLawyerCooperation(this@LoginActivity)
            }

            //h5调用需求登陆成功跳转方法
            if (loadWebUrl == true) {
                login4College()
                CommonClickEvent.openPendingWebPage(this)
            }
            CommonRequestUtils.checkAuthStatus()
            // Closes the screen after a 300 ms delay instead of closing it at once.
            Handler().postDelayed({ finish() }, 300)
        }
    }

    private fun checkUserAndRedirect(){
        // Clears the legal user info first, so if the check fails, no info from an earlier account
        // is left behind.
        UserSessionCache.setLegalUserInfo(null)
        // Returns early, posting no event, when no login user is stored.
        val loginUserInfo = UserSessionCache.getLoginUserInfo() ?: return
        RestClient.get().checkUserById(loginUserInfo.hanukkahUserId).subscribe({
            if (it != null && it.isSuccess) {
                UserSessionCache.setLegalUserInfo(it)
                var url = PreferencesUtils.getStringPreference(this, "PUSHDATA_URL")
                if (url.isNotBlank()) {
                    // The stored value "IMURL" is replaced by a base URL that depends on
                    // accountType: type 0 gives the base plus "/tgIm", and type 1 gives the plain
                    // base. Any other type leaves "IMURL" unchanged and passes it on as it is.
                    if (url == "IMURL") {
                        if (it.accountType == 0) {
                            url = App.context.getString(R.string.kw_h5_base_url) + "/tgIm"
                        } else if (it.accountType == 1) {
                            url = App.context.getString(R.string.kw_h5_base_url)
                        }
                    }
                    PlatformCommonWebActivity.start(this, url)
                }
            }
            // "case_manage_login" is posted from both callbacks, so listeners hear about the login
            // whether the check succeeds or fails.
            EventBus.getDefault().post(RxBusUpdateResult("case_manage_login", null))
        },{
            EventBus.getDefault().post(RxBusUpdateResult("case_manage_login", null))
            if (it is QuavoRiaThrowable) {
                it.printStackTrace()
            }
        })
    }


    override fun finish() {
        super.finish()
        // Hides the keyboard and plays the slide-down exit that matches the push_bottom_in entry
        // set in onCreate.
        KeyboardUtils.hideKeyboard(this@LoginActivity, binding.btnLogin)
        overridePendingTransition(R.anim.keep,R.anim.push_bottom_out)
    }

    companion object {
        fun launch(context: Context, loadWebUrl: Boolean? = false, showLoginNavigation: Boolean? = false) {
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                // NEW_TASK lets callers start the screen from a non-Activity context.
                // launchWithName sets no flags, so its context needs to be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("show_login_navigation", showLoginNavigation)
                putExtra("load_web_url",loadWebUrl)
            })
        }
        fun launchWithName(context: Context, name:String){
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                putExtra("name", name)
            })
        }
    }

}
