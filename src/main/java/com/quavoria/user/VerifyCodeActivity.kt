/*
 * Base for activities with a captcha step. A subclass calls init to register with EventBus, and
 * then receives captcha results on the main thread. captchaVerify stores ticket and randstr,
 * counts the attempt, and calls onVerified only when the subclass's checkCaptcha returns true.
 * onDestroy unregisters.
 */
package com.quavoria.user

import android.view.View
import app.binding.VoiceVerifyCodeBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.WSConstant
import com.quavoria.data.RxBusUpdateResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

abstract class VerifyCodeActivity : BaseActivity() {
    protected var retryLimit = WSConstant.instance.levelOne
    /**
     * Incremented once for each result whose ticket and randstr are both non-empty, before
     * checkCaptcha runs.
     */
    protected var verifyAttempts = 0
    protected var ticket: String? = null
    protected var randstr: String? = null
    protected var token: String? = null

    protected abstract fun checkCaptcha(type: Int, ticket: String, randomCode: String): Boolean

    protected abstract fun onVerified()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun captchaVerify(update: RxBusUpdateResult) {
        if ("CAPTCHA_VERIFY" == update.updateType) {
            // The payload must be a JSONObject; getString throws a JSONException if either key is
            // missing.
            val obj = update.obj as JSONObject
            ticket = obj.getString("ticket")
            randstr = obj.getString("randstr")

            if (!isEmpty(ticket) && !isEmpty(randstr)) {
                val captchaBinding = VoiceVerifyCodeBinding.inflate(layoutInflater)
                captchaBinding.container.visibility = View.GONE

                verifyAttempts++
                if (checkCaptcha(WSConstant.instance.levelOne, ticket!!, randstr!!)) {
                    onVerified()
                }
            }
        }
    }

    protected fun init() {
        // Without this call, captchaVerify never receives events; EventBus throws if the same
        // instance registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
