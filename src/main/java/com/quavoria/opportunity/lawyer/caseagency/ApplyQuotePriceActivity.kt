/*
 * Collects a lawyer's price for an order and submits it, with the flow chosen by the orderStatus
 * extra. For status 4097 the remark input is hidden, and the confirm button sends the fee with the
 * chosen applicant and then opens the evaluation screen. For other statuses both price and remark
 * are required, and the user must first pass the platform agreement; it is fetched from the server
 * unless the session cache already marks it accepted. The agreement dialog and the risk dialog
 * both report back through onTipsClick, which uses dialogIsShow to tell them apart. Each submit
 * disables the confirm button until the request fails or the screen closes.
 */
package com.quavoria.opportunity.lawyer.caseagency

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ApplyQuoteBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.opportunity.order.OrderEvaluateActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog
import io.realm.Realm
import kotlin.properties.Delegates

class ApplyQuotePriceActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {
    private var avatarUrl: String? = null
    var orderId: String? = null
    /**
     * Read with a default of 0, so it is never null after onCreate; 4097 selects the applicant-fee
     * flow in setListener, agreementInfo and onTipsClick.
     */
    var orderStatus: Int? = null
    private var applicantId: String? = null
    private var dialog: TipsDialogFragment? = null
    private var dialogAgreement: TipsDialogFragment? = null
    /**
     * True while the risk-warning dialog set up by showRiskTip is the active one; onTipsClick uses
     * it to route a click to risk acceptance instead of the agreement branch.
     */
    private var dialogIsShow = false
    /**
     * Taken from the agreement response; when true, the next agreement click records acceptance
     * instead of sending the quote.
     */
    var isForce = false
    /**
     * Must be assigned in onCreate before any read, or the delegate throws; the instance is closed
     * in onDestroy.
     */
    var realm: Realm by Delegates.notNull()
    private lateinit var binding: ApplyQuoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyQuoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers this screen with CacheActivity; onDestroy removes it again with
        // finishSingleActivity.
        CacheActivity.addActivity(this)
        setUpActionBar(true, "收费标准")
        orderId = intent.getStringExtra("orderId")
        orderStatus = intent.getIntExtra("orderStatus", 0)
        applicantId = intent.getStringExtra("applicantId")
        avatarUrl = intent.getStringExtra("avatar_url")
        realm = Realm.getDefaultInstance()
        setListener()
    }
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
        CacheActivity.finishSingleActivity(this)
    }

    override fun onTipsClick() {
        if (dialogIsShow) {
            // Sends the acceptance and, on success, rebuilds the cached identity from the
            // response, so later isAcceptRiskWarning checks see the server's value; the dialog
            // closes whether the call succeeds or fails.
            RestClient.get().acceptRiskWarning()
                .subscribe({ r ->
                    val model = UserIdentityInfo()
                    model.userId = r.userId
                    model.userType = r.userType
                    model.isCooperationLawyer = r.isCooperationLawyer
                    model.privilege = r.privilege
                    model.isAcceptRiskWarning = r.isAcceptRiskWarning
                    UserSessionCache.userIdentity = model
                    dialog?.dismiss()
                }) { t ->
                    dialog?.dismiss()
                    if (t is QuavoRiaThrowable) {
                        t.printStackTrace()
                    }
                }
            // Cleared here rather than inside the callbacks, so a later click goes to the
            // agreement branch whatever the request's outcome.
            dialogIsShow = false
        } else {
            dialogAgreement?.dismiss()
            when {
                // With a forced agreement, this click only records acceptance and no quote is
                // sent. Once that succeeds, the session's agreementStatus reads true, so the next
                // confirm submits directly.
                isForce -> {
                    submitStatus()
                }
                orderStatus == 4097 -> {
                    confirmCaseQuote()
                }
                else -> {
                    confirmQuote()
                }
            }

        }

    }

    private fun agreementInfo() {
        // A cached true result skips the server round-trip and submits at once; a null or false
        // status fetches the agreement text and shows it, which leaves the submit to onTipsClick.
        val info = UserSessionCache.agreementStatus
        if (info?.result == true) {
            if (orderStatus == 4097) {
                confirmCaseQuote()
            } else {
                confirmQuote()
            }
        } else {
            // Disabled so repeated taps cannot start a second agreement request; both callbacks
            // enable it again.
            binding.btnConfirm.isEnabled = false
            RestClient.get().agreementInfo()
                .subscribe({ r ->
                    binding.btnConfirm.isEnabled = true
                    // A missing isForce counts as not forced.
                    isForce = r.isForce ?: false
                    dialogAgreement = ShowTipsDialog.show(
                        this,
                        r.btnTitle,
                        r.frameTitle ?: "平台收费协议",
                        "     ${r.content}\r\n示例企业\r\n2020年1月1日",
                        true
                    )
                }) { r ->
                    binding.btnConfirm.isEnabled = true
                    if (r is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.instance, r.msg)
                    } else {
                        r.printStackTrace()
                    }
                }
        }
    }

    /**
     * 提交收费标准与报价说明
     */
    private fun confirmQuote() {
        // Nothing is sent when orderId is null. On success the button stays disabled because the
        // screen is being closed; a failure enables it again and shows a toast only for
        // QuavoRiaThrowable messages.
        orderId?.let {
            binding.btnConfirm.isEnabled = false
            RestClient.get().
                    caseAgencyApply(it, binding.edtPrice.text.toString(), binding.edtRemark.text.toString())
                    .subscribe({ r ->
                        FixedToastUtils.show(App.instance, "报价成功")
                        CacheActivity.finishActivity()
                    }) { t ->
                        binding.btnConfirm.isEnabled = true
                        if (t is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.instance, t.msg)
                        }
                    }
        }
    }

    /**
     * 选定申请人并提交案源费
     */
    private fun confirmCaseQuote() {
        orderId?.let {
            binding.btnConfirm.isEnabled = false
            RestClient.get().
                    selectApplicant(it, applicantId, binding.edtPrice.text.toString())
                    .subscribe({ r ->
                FixedToastUtils.show(App.instance, "报价成功")
                // The evaluation screen gets the same orderId and avatar, with orderType fixed at
                // 2, and this screen finishes so that going back does not return to the fee form.
                val intent = Intent(this, OrderEvaluateActivity::class.java)
                intent.putExtra("orderId", it)
                intent.putExtra("avatar_url", avatarUrl)
                intent.putExtra("orderType", 2)
                startActivity(intent)
                finish()
            }) { t ->
                binding.btnConfirm.isEnabled = true
                if (t is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.instance, t.msg)
                }
            }
        }
    }

    private fun showRiskTip() {
        // Set before the check, so the next onTipsClick is handled as a risk-warning click even
        // when no dialog is shown here.
        dialogIsShow = true
        val identityInfo = UserSessionCache.userIdentity
        if (identityInfo?.isAcceptRiskWarning == false) {//是否接受风险提示
            val tips6 = resources.getString(R.string.tips6)
            dialog = ShowTipsDialog.show(this, "好的，我同意", "风险提示", tips6, true)
        } else {
            dialog?.dismiss()
        }
    }

    private fun submitStatus(){
        val info = UserSessionCache.loginUserInfo
        // On success only the cached agreementStatus is set to true, if one is cached, so
        // agreementInfo skips the fetch next time; no quote is sent from here.
        RestClient.get().submitAgreementStatus(info?.hanukkahUserId?: "")
            .subscribe({ r ->
                UserSessionCache.agreementStatus?.result = true
            }) { r ->
                if (r is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.instance, r.msg)
                }
            }
    }

    fun setListener() {
        // Status 4097 hides the remark input and relabels the screen for the fee; other statuses
        // keep both fields.
        if (orderStatus == 4097) {
            binding.lyInput.visibility = View.GONE
            binding.txtHint.text = "注：请输入您与对方律师确认的案源转介比例或金额。该信息仅作为凭证，无须通过示例支付。"
            binding.txtTitle.text = "案源费"
        } else {
            binding.txtTitle.text = "收费标准"
        }
        binding.btnConfirm.setOnClickListener {
            //自由报价
            if (orderStatus != 4097) {

                // Free quote: price and remark must be non-empty before the agreement check, and
                // each failed check shows a toast and stops.
                if (TextUtils.isEmpty(binding.edtPrice.text.toString())) {
                    FixedToastUtils.show(App.instance, "请填写收费标准")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(binding.edtRemark.text.toString())) {
                    FixedToastUtils.show(App.instance, "请填写报价说明")
                    return@setOnClickListener
                }

                if (binding.edtRemark.text.toString().isEmpty()) {
                    FixedToastUtils.show(App.instance, "请填写不少于1个字")
                    return@setOnClickListener
                }
                agreementInfo()
            } else {//案源报价
                // The fee flow needs only a price and goes straight to confirmCaseQuote, with no
                // agreement step.
                if (TextUtils.isEmpty(binding.edtPrice.text.toString())) {
                    FixedToastUtils.show(App.instance, "请填写案源费")
                    return@setOnClickListener
                }
                confirmCaseQuote()
            }
        }
    }
}
