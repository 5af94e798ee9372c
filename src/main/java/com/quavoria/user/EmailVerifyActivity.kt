/*
 * Prefills the cached email and, on the get-code button, asks the server to bind the address
 * typed. Success opens a dialog whose ok button finishes the activity, and only a
 * QuavoRiaThrowable failure shows a toast. The hint link opens the same dialog with help text and
 * a null return string, so ok there only closes the dialog.
 */
package com.quavoria.user

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.binding.EmailVerifyBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils

class EmailVerifyActivity : BaseActivity() {
    private lateinit var binding: EmailVerifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmailVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar()
        supportActionBar?.title = "绑定邮箱"
        setListener()
    }

    fun setListener() {
        val fullUserInfo = UserSessionCache.getFullUserInfo()
        binding.edtEmail.setText(fullUserInfo?.email)
        binding.btnGetCode.setOnClickListener {
            // The address is read at tap time, so edits to the prefilled value are what gets sent.
            val email = binding.edtEmail.text.toString().trim()
            RestClient.get().bindEmail(email)
                .subscribe({
                    showResultDialog(
                        "我们已向您的邮箱$email，" +
                                "您需要点击邮件中的确认链接来完成注册。", "finish"
                    )
                }, {
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.getAppContext(), it.msg)
                    }
                })

        }
        binding.txtHint.setOnClickListener {
            showResultDialog(
                "1.看看是否在邮件的“垃圾邮箱”里？\r\n2.检查一下邮箱地址是否写错了，如果错了可以重新填写。\r\n3.如有疑问，请联系客服：service@helpdesk.example",
                null
            )
        }

    }

    /**
     * returnStr decides what ok does. Only "finish" closes the activity, and equals on a null
     * String? returns false, so null leaves the screen open.
     */
    private fun showResultDialog(msg: String, returnStr: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
        builder.setPositiveButton(
            "ok"
        ) { dialog, which ->
            if (returnStr.equals("finish")) {
                finish()
            }
        }
        builder.create().show()
    }
}
