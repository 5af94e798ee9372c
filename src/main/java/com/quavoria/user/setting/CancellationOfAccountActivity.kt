/*
 * Lets a logged-in user request deletion of their account. The delete button proceeds only when
 * the agreement checkbox is ticked, and then asks for confirmation in a dialog. Confirming calls
 * the cancellation endpoint. On success the app is logged out, MainActivity is opened and this
 * screen closes; on failure a retry toast is shown.
 */
package com.quavoria.user.setting

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.CancelAccountBinding
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.user.WebViewActivity
import com.quavoria.util.FixedToastUtils

class CancellationOfAccountActivity : BaseActivity(), PageView {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CancellationOfAccountActivity::class.java))
        }
    }

    private lateinit var binding: CancelAccountBinding

    /**
     * Opens the agreement page in WebViewActivity with an empty title, at the URL formed by
     * appending logout to the college_h5_url string resource.
     */
    private fun openLogoutPage(view: View) {
        val url = getString(R.string.college_h5_url)
        WebViewActivity.start(this@CancellationOfAccountActivity, "", url + "logout")
    }

    private fun onDeleteAccountClick(view: View) {
        // The checkbox gates the whole flow: when it is unticked, only a toast asking the user to
        // read the agreement appears and no dialog is built.
        if (binding.checkBox.isChecked) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("注销"+"账号")
            builder.setMessage("点击确认注销，您的账号将进入15天的注销锁定期，若15天内再次登录账号，则视为放弃注销，我们将恢复您的账号数据，15天后，您账号的数据将被清空且无法恢复。")
            builder.setPositiveButton("确认注销") { dialog, which ->
                confirmCancellation(dialog, which)
            }
            // The cancel button has an empty handler, so it only dismisses the dialog.
            builder.setNegativeButton("取消") { dialog, _ -> }
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        } else {
            FixedToastUtils.show(this, "请先阅读注销协议")
        }
    }

    // Requests the account cancellation; on success the user is logged out and sent to the main screen.
    private fun confirmCancellation(dialog: DialogInterface, which: Int) {
        // onCancelSuccess ignores the response value, so only whether the call succeeds matters.
        RestClient.get()
            .userCancellationAccount()
            .subscribe(
                { onCancelSuccess(it) },
                { onCancelError(it) }
            )
    }

    private fun onCancelSuccess(it: Any?) {
        FixedToastUtils.show(this, "已注销" + "成功")
        // logoutApp is called before MainActivity is started, and finish then removes this screen
        // so back navigation does not return to it.
        logoutApp()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun onCancelError(it: Throwable) {
        it.printStackTrace()
        FixedToastUtils.show(this, "注销" + "失败请重试")
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initView() {
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        // With no logged-in user, loginUserInfo is null and the phone text is set to null.
        binding.txtPhone.text = loginUserInfo?.phone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before initView and setListener read
        // it.
        binding = CancelAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "注销" + "账户")
        initView()
        setListener()
    }

    /**
     * These PageView hooks have nothing to do on this screen and are left empty.
     */
    override fun initRecyclerView() {}
    override fun setListener() {
        binding.txtAgree.setOnClickListener(this::openLogoutPage)
        binding.btnOk.setOnClickListener(this::onDeleteAccountClick)
        binding.btnCancel.setOnClickListener(this::onBackClick)
    }

    override fun startLoadData() {
    }

    override fun initWebView() {
    }
}
