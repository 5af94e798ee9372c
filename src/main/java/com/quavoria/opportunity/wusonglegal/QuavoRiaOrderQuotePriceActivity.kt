/*
 * Lets the user submit a price and an explanation as a quote on the order whose id arrives in the
 * "orderId" intent extra. A confirm click checks both fields and then looks at the cached
 * agreement status. If the status is accepted, the quote is posted at once. Otherwise the fee
 * agreement is fetched and shown in a tips dialog, and its button comes back through onTipsClick.
 * For a forced agreement that click only records acceptance, and for any other agreement it posts
 * the quote directly. A separate risk-warning overlay is shown on start until the server records
 * that it was accepted.
 */
package com.quavoria.opportunity.wusonglegal

import android.os.Bundle
import android.view.View
import app.binding.ApplyQuoteBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog

class QuavoRiaOrderQuotePriceActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyQuoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setTitle("报价")
        // A missing extra leaves orderId null, and then both submit paths do nothing.
        orderId = intent.getStringExtra("orderId")
        // Registered here and removed in onDestroy, while a successful submit calls
        // CacheActivity.finishActivity().
        CacheActivity.addActivity(this)
        showRiskTip()
        setListener()
    }

    /**
     * A false result, or no cached status at all, fetches the agreement instead of posting. The
     * dialog is kept in dialogAgreement so onTipsClick can dismiss it.
     */
    private fun agreementInfo() {
        if (UserSessionCache.getAgreementStatus()?.result == true) {
            if (orderId != null) {
                // Disabled while the request runs so a second tap cannot submit twice. Both
                // callbacks enable it again.
                binding.btnConfirm.isEnabled = false
                RestClient.get().applyQuavoRiaOrder(orderId!!, binding.edtPrice.text.toString(), binding.edtRemark.text.toString())
                        .subscribe({
                            FixedToastUtils.show(App.getContext(), "应征成功")
                            binding.btnConfirm.isEnabled = true
                            CacheActivity.finishActivity()
                        }, {
                            binding.btnConfirm.isEnabled = true
                            if (it is QuavoRiaThrowable) {
                                FixedToastUtils.show(App.getContext(), it.msg)
                            }
                        })
            }
        } else {
            //查询协议
            RestClient.get().agreementInfo().subscribe({
                // Decides whether the dialog's button records acceptance or posts the quote. A
                // null flag counts as not forced.
                isForce = it.isForce ?: false
                // The body is the server content indented by five spaces, with a fixed two-line
                // footer added. A null frame title falls back to a default.
                dialogAgreement = ShowTipsDialog.show(this, it.btnTitle, it.frameTitle
                        ?: "平台收费协议", "     " + it.content + "\r\n" + "示例信息服务公司\r\n2020年1月1日", true)
            }, {
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.getContext(), it.msg)
                } else {
                    it.printStackTrace()
                }
            })

        }
    }

    var orderId: String? = null

    /**
     * Price is checked before remark, so with both blank only the price toast shows. No network
     * call is made until both fields have text.
     */
    private fun applyOrder() {
        if (isEmpty(binding.edtPrice.text.toString())) {
            FixedToastUtils.show(App.getContext(), "请填写报价")
            return
        }
        if (isEmpty(binding.edtRemark.text.toString())) {
            FixedToastUtils.show(App.getContext(), "请填写报价说明")
            return
        }
        agreementInfo()
    }

    private fun setListener() {
        binding.txtTitle.text = "报价"
        binding.txtHint.visibility = View.GONE
        binding.btnConfirm.setOnClickListener {
            applyOrder()
        }
    }

    var isForce = false
    private var dialogAgreement: TipsDialogFragment? = null
    lateinit var binding: ApplyQuoteBinding
    /**
     * The overlay shows only when the cached identity has isAcceptRiskWarning explicitly false. A
     * missing identity or a null flag hides it.
     */
    private fun showRiskTip() {
        val info = UserSessionCache.getUserIdentity()
        if (info?.isAcceptRiskWarning == false) {
            binding.layoutPopRiskTip.root.visibility = View.VISIBLE
            binding.layoutPopRiskTip.btnAgree.setOnClickListener {
                RestClient.get().acceptRiskWarning().subscribe({
                    // Builds a new identity from five fields of the response and replaces the
                    // cached one, so later checks see the server's flag. On error the overlay is
                    // hidden and the cache stays unchanged.
                    val userIdentityInfo = UserIdentityInfo()
                    userIdentityInfo.userId = it.userId
                    userIdentityInfo.userType = it.userType
                    userIdentityInfo.isCooperationLawyer = it.isCooperationLawyer
                    userIdentityInfo.privilege = it.privilege
                    userIdentityInfo.isAcceptRiskWarning = it.isAcceptRiskWarning
                    UserSessionCache.setUserIdentity(userIdentityInfo)
                    binding.layoutPopRiskTip.root.visibility = View.GONE
                }, {
                    binding.layoutPopRiskTip.root.visibility = View.GONE
                })
            }
        } else {
            binding.layoutPopRiskTip.root.visibility = View.GONE
        }
    }


    private fun submitStatus() {
        val info = UserSessionCache.getLoginUserInfo()
        RestClient.get().submitAgreementStatus(info?.hanukkahUserId ?: "").subscribe({
            // Marks the cached status as accepted so the next confirm skips the agreement dialog
            // and applies directly.
            UserSessionCache.getAgreementStatus()?.result = true
        }, {
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getContext(), it.msg)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    /**
     * Runs when the agreement dialog's button is pressed.
     */
    override fun onTipsClick() {
        dialogAgreement?.dismiss()
        // A forced agreement is only recorded here, and no quote is posted. The user presses
        // confirm again, and that click now passes the cached status check.
        if (isForce) {
            submitStatus()
        } else {
            if (orderId != null) {
                // Same submit as in agreementInfo, with the same button lock.
                binding.btnConfirm.isEnabled = false
                RestClient.get().applyQuavoRiaOrder(orderId!!, binding.edtPrice.text.toString(), binding.edtRemark.text.toString())
                        .subscribe({
                            FixedToastUtils.show(App.getContext(), "应征成功")
                            binding.btnConfirm.isEnabled = true
                            CacheActivity.finishActivity()
                        }, {
                            binding.btnConfirm.isEnabled = true
                            if (it is QuavoRiaThrowable) {
                                FixedToastUtils.show(App.getContext(), it.msg)
                            }
                        })
            }
        }
    }
}
