/*
 * Shows a screen that slides in from the bottom and greets the cached user as a lawyer, then
 * offers close, cancel and confirm actions. onCreate sets the binding before setListener, which
 * fills the greeting and wires the buttons. Close and cancel both open the same prompt popup,
 * anchored on the close button. Confirm opens a web page at the base URL string plus "/card".
 */
package com.quavoria.user.wusongactivity

import android.os.Bundle
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.util.PopWindowUtils
import app.binding.ActivityPlatformLawyerBinding

class PlatformLawyerActivity : BaseActivity() {

    private lateinit var binding: ActivityPlatformLawyerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.push_bottom_in, R.anim.keep)
        binding = ActivityPlatformLawyerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListener()
    }

    private fun setListener () {
        // If no user info is cached, the string template writes the text "null" in place of the
        // name.
        binding.lawyerName.text = "${UserSessionCache.getLegalUserInfo()?.userName}律师，您好！"
        binding.closeButton.setOnClickListener {
            PopWindowUtils.warmPromptPop(this, binding.closeButton)
        }
        binding.cancelButton.setOnClickListener {
            PopWindowUtils.warmPromptPop(this, binding.closeButton)
        }
        binding.confirmButton.setOnClickListener {
            val webUrl = getString(R.string.kw_h5_base_url) + "/card"
            QuavoRiaActivityWebActivity.startCooperated(this, webUrl)
        }
    }

}
