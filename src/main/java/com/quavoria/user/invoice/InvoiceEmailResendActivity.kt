/*
 * Lets the user request that an invoice be resent to an email address they enter. onCreate takes
 * the invoice id from the intent and wires the OK button to submitResend. submitResend validates
 * the field, disables the button and calls invoiceEmailResend. Success shows a toast and closes
 * the screen; an error re-enables the button.
 */
package com.quavoria.user.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.InvoiceEmailResendBinding
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils

class InvoiceEmailResendActivity : BaseActivity() {
    private lateinit var binding: InvoiceEmailResendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InvoiceEmailResendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        // This id is nullable; when the extra is absent, submitResend still validates the input
        // but sends nothing.
        val invoiceId = intent.getStringExtra("invoice_id")

        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.layoutActionbarNoShadow.barTitleName.text = "重发发票"
        binding.btnOk.setOnClickListener {
            submitResend(invoiceId, it)
        }
    }

    private fun submitResend(invoiceId: String?, view: View) {
        // The blank check runs first, so empty or whitespace-only input gets the prompt toast
        // rather than the format error.
        if (binding.edtEmail.text.isBlank()) {
            FixedToastUtils.show(this, "请输入电子邮箱")
            return
        }
        // The trimmed text is validated, and the same trimmed text is sent below.
        if (!CommonUtils.isEmail(binding.edtEmail.text.trim().toString())) {
            FixedToastUtils.show(this, "您输入的邮箱格式错误")
            return
        }
        // The button is disabled before the request so repeated taps cannot send duplicates; both
        // callbacks re-enable it.
        binding.btnOk.setEnabled(false)
        // With a null id, no request is made.
        invoiceId?.run {
            val obs = RestClient.get().invoiceEmailResend(this, binding.edtEmail.text.trim().toString())
            obs.subscribe({
                onResendSuccess()
            }, { onResendError(it) })
        }
    }

    private fun onResendSuccess() {
        binding.btnOk.setEnabled(true)
        FixedToastUtils.show(this, "提交成功，请及时查收")
        // Closing the screen returns the user to the one that started it.
        finish()
    }

    private fun onResendError(throwable: Throwable) {
        binding.btnOk.setEnabled(true)
        // Only QuavoRiaThrowable shows its message; other errors only re-enable the button.
        when (throwable) {
            is QuavoRiaThrowable -> {
                FixedToastUtils.show(this, throwable.msg)
            }
        }
    }

    companion object {
        /**
         * Writes the same "invoice_id" key that onCreate reads.
         */
        fun start(context: Context, invoiceId: String) {
            val intent = Intent(context, InvoiceEmailResendActivity::class.java)
            intent.putExtra("invoice_id", invoiceId)
            context.startActivity(intent)
        }
    }
}
