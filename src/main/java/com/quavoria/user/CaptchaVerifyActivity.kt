/*
 * Shows a captcha dialog when the screen is created and closes the screen once the dialog returns
 * any result or is cancelled. A success result bundle is posted on EventBus under one of two tags,
 * picked by a boolean intent extra read in onCreate before the dialog opens, and other results
 * only show a toast.
 */
package com.quavoria.user

import android.os.Bundle
import com.growingio.android.sdk.autoburry.VdsAgent
import com.tencent.captchasdk.TCaptchaDialog
import com.tencent.captchasdk.TCaptchaVerifyListener
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.WSConstant
import com.quavoria.data.RxBusUpdateResult
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.toast

class CaptchaVerifyActivity: BaseActivity() {

    private var submitTicket = false

    val listener = TCaptchaVerifyListener {
        val ret = it.getInt("ret")
        when (ret) {
            -1001 -> {//验证码出现异常
                toast(it.getString("info"))
                finish()
            }
            0 -> {//验证成功
                App.instance().toast("验证成功")
                // With extra "submitTicket" true the bundle goes out as "SUBMIT_TICKET", and a
                // missing or false extra gives "CAPTCHA_VERIFY".
                if (submitTicket) {
                    EventBus.getDefault().post(RxBusUpdateResult("SUBMIT_TICKET", it))
                } else {
                    EventBus.getDefault().post(RxBusUpdateResult("CAPTCHA_VERIFY", it))
                }
                finish()
            }
            else -> {//验证失败
                toast("验证失败，请重试")
                finish()
            }
        }
    }

    private fun showCaptchaVerifyDialog() {
        val dialog = TCaptchaDialog(this, WSConstant.getAppId(), listener, null)
        // Cancelling closes the screen without posting any event.
        dialog.setOnCancelListener { finish() }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        submitTicket = intent.getBooleanExtra("submitTicket", false)
        showCaptchaVerifyDialog()
    }
}
