/*
 * Lets the signed-in user change their password. It sends a phone number, the new password and the
 * old password, together with the user id from UserSessionCache. The submit button validates the
 * three fields, shows a progress dialog, hides the keyboard and starts the request. On success it
 * shows a toast and closes the screen; on failure it dismisses the dialog and may show the
 * server's message. The request's Subscription is kept so onDestroy can unsubscribe it.
 */
package com.quavoria.user

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import app.binding.ActivityChangePasswordBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import extension.hideKeyboard as hideKeyboardOnTouch
import rx.Subscription

class ChangePassWordActivity : BaseActivity() {

    private lateinit var binding: ActivityChangePasswordBinding
    private var user: FullUserInfo? = null
    private var progressDialog: ProgressDialog? = null
    private var subscription: Subscription? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "修改密码")
        user = UserSessionCache.getFullUserInfo()
        // Shows the phone stored in the cached user info. If the user is null, the text null
        // appears after the label.
        binding.oldPhone?.text = "当前手机号:${user?.phone}"
        binding.submitButton.setOnClickListener { submitPasswordChange() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops the callbacks from reaching a destroyed activity. Without it, they
        // would still dismiss a dialog and call finish on that activity.
        subscription?.unsubscribe()
    }

    private fun submitPasswordChange() {
        val phoneNumber = binding.phoneNumberEdit.text.toString()
        val password = binding.newPasswordEdit.text.toString()
        val oldPassword = binding.oldPasswordEdit.text.toString()

        // Fields are checked in the order phone, new password, old password. The first empty one
        // shows a toast and returns before any dialog or request.
        if (TextUtils.isEmpty(phoneNumber)) {
            FixedToastUtils.show(App.context, (com.pelrivel.readlaw.R.string.phone_no_empty))
            return
        }

        if (TextUtils.isEmpty(password)) {
            FixedToastUtils.show(App.context, (com.pelrivel.readlaw.R.string.password_no_empty))
            return
        }

        if (TextUtils.isEmpty(oldPassword)) {
            FixedToastUtils.show(App.context, (com.pelrivel.readlaw.R.string.toast_oldpasswor_no_empty))
            return
        }

        progressDialog = DialogUtil.showProgressDialog(this, getString(com.pelrivel.readlaw.R.string.progress_please_wait), null)
        progressDialog?.show()

        hideKeyboardOnTouch(this, binding.phoneNumberEdit)
        hideKeyboardOnTouch(this, binding.newPasswordEdit)
        hideKeyboardOnTouch(this, binding.oldPasswordEdit)

        // User info is read again from the cache at submit time, so the id sent is the currently
        // cached one, not the one read in onCreate.
        user = UserSessionCache.getFullUserInfo()

        subscription = RestClient.get().changePassword(user?.userId, phoneNumber, password, oldPassword).subscribe({
            progressDialog?.dismiss()
            FixedToastUtils.show(App.context, com.pelrivel.readlaw.R.string.password_change_success)
            finish()
        }) { onChangeError(it) }

    }

    private fun onChangeError(it: Throwable) {
        progressDialog?.dismiss()
        // Errors of any other type only close the dialog and leave the form as it was entered.
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, it.msg)
        }
    }
}
