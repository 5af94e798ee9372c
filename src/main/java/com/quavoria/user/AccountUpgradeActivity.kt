/*
 * Completes an account upgrade by setting a new password. The account and old password arrive as
 * the Intent extras "account" and "pwd". init masks the account for display and lets a switch
 * reveal the typed password. sumbit sends the user id, account, new password and old password
 * through RestClient.changePassword, and on success resets the new-message preference, posts a
 * "message_login" event and closes. Leaving through back or the home button clears the cached
 * login and full user info.
 */
package com.quavoria.user

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import app.binding.AccountUpgradeBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import extension.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class AccountUpgradeActivity : BaseActivity() {
    private var account: String? = null
    private var password: String? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the pending changePassword call, so a repeated submit can cancel the previous one and
     * onDestroy can cancel it too.
     */
    private var subscription: Subscription? = null
    private lateinit var binding:AccountUpgradeBinding

    private fun init() {
        val sb = StringBuilder()
        // Keeps the first three characters and everything from index 7 on, putting four asterisks
        // in between: "13812345678" becomes "138****5678". The substring calls need an account of
        // at least seven characters.
        sb.append(account?.substring(0, 3)).append("****").append(account?.substring(7, account?.length!!))
        binding.tvAccount?.text = sb.toString()
        // Checked shows the password as plain text, and unchecked masks it again.
        binding.swich?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.edtPw!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edtPw!!.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Backing out abandons the upgrade, so the session cached for it is cleared.
        UserSessionCache.setLoginUserInfo(null)
        UserSessionCache.setFullUserInfo(null)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountUpgradeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setUpActionBar()
        supportActionBar?.title = "账号升级"
        // init reads account, so these extras must be stored before it runs.
        account = intent.getStringExtra("account")
        password = intent.getStringExtra("pwd")
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home button does the same cleanup as back before closing.
                UserSessionCache.setLoginUserInfo(null)
                UserSessionCache.setFullUserInfo(null)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //确定修改密码
    fun sumbit(view: View) {
        // The input is trimmed, so a password of only spaces counts as empty.
        val pwd = binding.edtPw!!.getText().toString().trim()
        if (TextUtils.isEmpty(pwd)) {
            FixedToastUtils.show(App.instance, "新密码不能为空")
            return
        }

        // Reuses a progress dialog that is already showing instead of stacking another.
        if (progressDialog?.isShowing != true) {
            progressDialog = DialogUtil.showProgressDialog(this,
                    getString(R.string.progress_please_wait), null)
        }

        KeyboardUtils.hideKeyboard(this, binding.edtPw)

        val userInfo = UserSessionCache.getLoginUserInfo()
        // Cancels any earlier request still in flight, so only the latest response is handled.
        if (subscription != null) {
            subscription?.unsubscribe()
        }
        // A null account or old password is sent as an empty string, while userId is passed
        // through even if null.
        subscription = RestClient.get().changePassword(
                userInfo?.userId, account ?: "", pwd, password ?: "").subscribe({ loginUserInfo ->
            progressDialog?.dismiss()
            // Resets the stored new-message value to 0 and posts a "message_login" event with no
            // payload before closing.
            PreferencesUtils.setPreference(this@AccountUpgradeActivity, WSConstant.messageNewKey, 0)
            EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
            FixedToastUtils.show(App.instance, "账号升级成功")
            finish()

        }) { throwable ->
            progressDialog?.dismiss()
            // In both cases the progress dialog is dismissed first. Server errors show their own
            // message, and any other failure gets a generic toast.
            if (throwable is QuavoRiaThrowable) {
                FixedToastUtils.show(App.instance, throwable.msg)
            } else {
                FixedToastUtils.show(App.instance, "账号升级失败")
            }
        }
    }
}
