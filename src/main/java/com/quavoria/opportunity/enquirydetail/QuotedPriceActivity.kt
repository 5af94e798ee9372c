/*
 * Collects a price quote for an order, checks the form, and submits it once the user's agreement
 * state has been settled. On create it reads the order id, status and sub-order type from the
 * intent, wires the buttons, asks the server for an average price hint and refills the form from a
 * locally stored applicant record. Confirming saves the form to that record, fetches the agreement
 * status, and then either applies at once or shows the agreement dialog first. One listener,
 * onTipsClick, serves both the tips dialog and the agreement dialog, and the txtTipClick flag
 * tells which of them was clicked.
 */
package com.quavoria.opportunity.enquirydetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.QuotedPriceBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserIdentityInfo
import com.quavoria.database.dao.ApplicantDao
import com.quavoria.database.model.ApplicantInfoRealm
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.user.WebViewActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog
import io.realm.Realm

class QuotedPriceActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {
    private lateinit var binding: QuotedPriceBinding
    var orderId: String? = null
    /**
     * Read with getIntExtra and a default of 0 in onCreate, so after creation it holds 0 rather
     * than null when the extra is absent.
     */
    var orderStatus: Int? = null
    /**
     * Set from the agreement response in agreementInfo. When true, clicking the agreement dialog
     * submits the agreement status instead of applying.
     */
    var isForce = false
    private var mSubOrderType: String? = null
    /**
     * Opened on first use, which is findApplicantInfo during onCreate, and closed in onDestroy.
     * saveApplicantInfo writes through the same instance.
     */
    private val realm by lazy { Realm.getDefaultInstance() }

    /**
     * True while the tips dialog is the one on screen and false for the agreement dialog.
     * onTipsClick branches on it because both dialogs report to the same listener.
     */
    private var txtTipClick = false
    /**
     * Kept so onTipsClick can dismiss the tips dialog; dialogAgreement holds the agreement dialog
     * for the same reason.
     */
    private var dialog: TipsDialogFragment? = null
    private var dialogAgreement: TipsDialogFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuotedPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CacheActivity.addActivity(this)
        setUpActionBar(true, "报价")
        orderId = intent.getStringExtra("orderId")
        orderStatus = intent.getIntExtra("orderStatus", 0)
        mSubOrderType = intent.getStringExtra("subOrderType")
        setListener()
        // Both loads start here without waiting on each other: the average price comes from the
        // network and the applicant record comes from Realm.
        getAveragePrice()
        findApplicantInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
        CacheActivity.finishSingleActivity(this)
    }

    private fun findApplicantInfo() {
        //查询申请人信息
        val applicantInfo = ApplicantDao.findApplicantInfo(realm, 1)
        // There is nothing to restore on first use, so the form keeps its layout defaults.
        applicantInfo ?: return
        binding.txtInvoice.text = applicantInfo.receiptInclude
        binding.txtExpress.text = applicantInfo.deliveryCostInclude
        binding.txtCopy.text = applicantInfo.adminAndReplicationCostInclude
        binding.txtTransportationInclude.text = applicantInfo.transportationInclude
        binding.edtRemark.setText(applicantInfo.remark)
    }

    fun setListener() {
        binding.txtCopy.setOnClickListener { showSelectMenu(binding.txtCopy) }
        binding.txtExpress.setOnClickListener { showSelectMenu(binding.txtExpress) }
        binding.txtTransportationInclude.setOnClickListener { showSelectMenu(binding.txtTransportationInclude) }
        binding.btnConfirm.setOnClickListener {
            // Any status other than 4098 goes through validation. A status of 4098 only shows the
            // order-full toast.
            if (orderStatus == null || orderStatus != 4098) {
                // Checks run in form order and stop at the first empty field, so only one toast
                // shows per click. txtInvoice is not checked.
                if (TextUtils.isEmpty(binding.edtPrice.text.toString().trim())) {
                    FixedToastUtils.show(
                        App.context, "填写报价"
                    )
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding.txtExpress.text.toString())) {
                    FixedToastUtils.show(
                        App.context, "请选择是否包含"
                    )
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding.txtCopy.text.toString())) {
                    FixedToastUtils.show(
                        App.context, "请选择是否包含"
                    )
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding.txtTransportationInclude.text.toString())) {
                    FixedToastUtils.show(
                        App.context, "请选择是否包含"
                    )
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding.edtRemark.text.toString())) {
                    FixedToastUtils.show(
                        App.context, "请填写报价说明"
                    )
                    return@setOnClickListener
                }
                // Resetting the flag routes a later agreement-dialog click to the apply path. The
                // form is saved before the network calls, so it is kept even if applying fails.
                txtTipClick = false
                saveApplicantInfo()
                agreementStatus()
            } else {
                FixedToastUtils.show(App.context, "此单已应征满，无法应征")
            }
        }
        binding.txtTips.setOnClickListener {
            // Marks the next onTipsClick as coming from this tips dialog.
            txtTipClick = true
            val message = resources.getString(R.string.tips3)
            dialog = ShowTipsDialog.show(this, null, "操作提示", message, true)
        }
        binding.platformAgreement.setOnClickListener {
            WebViewActivity.start(
                this, "", UrlConstant.opportunityOrderAgreementUrl
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getAveragePrice() {
        val observable = RestClient.get()
            .getOpportunityAveragePrice(orderId, mSubOrderType)
        observable.subscribe(
            { price ->
                if (price.avgPrice != null) {
                    binding.averagePrice.visibility = View.VISIBLE
                    binding.averagePrice.setText("平台成交均价" + price.avgPrice + "元，可作为报价参考")
                } else {
                    binding.averagePrice.visibility = View.GONE
                }
            }
        ) { binding.averagePrice.visibility = View.GONE }
    }

    private fun showSelectMenu(view: TextView) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("请选择是否包含")
        val items = arrayOf("包含", "不包含")
        // which is 0 or 1, so the field ends up holding exactly one of the two labels. applyOrder
        // later compares the field against the first label.
        alertDialog.setItems(items) { dialog, which -> view.text = items[which] }
        alertDialog.show()
    }

    private fun applyOrder() {
        // Disabled to stop double submission. Both the success and the error callback turn it back
        // on.
        binding.btnConfirm.isEnabled = false
        try {
            orderId?.let {
                val price = binding.edtPrice.text.toString().trim()
                if (price.isBlank()) {
                    FixedToastUtils.show(App.context, "请填写报价")
                    return
                }
                RestClient.get().enquiryOrderApply(
                    it,
                    price.toDouble(),
                    false,
                    binding.txtExpress.text.toString() == "包含",
                    binding.txtCopy.text.toString() == "包含",
                    binding.txtTransportationInclude.text.toString() == "包含",
                    binding.edtRemark.text.toString()
                )
                    .subscribe({
                        binding.btnConfirm.isEnabled = true
                        FixedToastUtils.show(App.context, "您已应征，请耐心等待发单人联系")
                        // Runs only after a successful apply. This activity was registered with
                        // CacheActivity in onCreate.
                        finishAllActivity()
                    }, {
                        binding.btnConfirm.isEnabled = true
                        // Only QuavoRiaThrowable carries a message to show. Other failures show
                        // nothing.
                        if (it is QuavoRiaThrowable) {
                            FixedToastUtils.show(
                                App.context,
                                it.msg
                            )
                        }
                    })
            }
        } catch (e: Exception) {
            binding.btnConfirm.isEnabled = true
            FixedToastUtils.show(App.context, "出错了,请重试")
        }
    }

    private fun saveApplicantInfo() {
        val applicantInfo = ApplicantInfoRealm()
        // Matches the 1 that findApplicantInfo passes when loading, so both methods work with the
        // same order type.
        applicantInfo.orderType = 1
        applicantInfo.applyPrice = binding.edtPrice.text.toString()
        applicantInfo.receiptInclude = binding.txtInvoice.text.toString()
        applicantInfo.deliveryCostInclude = binding.txtExpress.text.toString()
        applicantInfo.adminAndReplicationCostInclude = binding.txtCopy.text.toString()
        applicantInfo.transportationInclude = binding.txtTransportationInclude.text.toString()
        applicantInfo.remark = binding.edtRemark.text.toString()
        ApplicantDao.saveApplicantInfo(realm, applicantInfo)
    }

    private fun finishAllActivity() {
        CacheActivity.finishActivity()
    }

    companion object {
        /**
         * orderStatus goes in as a nullable Int. onCreate reads it back with getIntExtra, which
         * falls back to 0.
         */
        fun start(context: Context, orderId: String?, orderStatus: Int?, subOrderType: String?) {
            val intent = Intent(context, QuotedPriceActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderStatus", orderStatus)
            intent.putExtra("subOrderType", subOrderType)
            context.startActivity(intent)
        }
    }

    override fun onTipsClick() {
        if (txtTipClick) {
            // If the warning is already accepted, the dialog only closes and no network call is
            // made.
            val identity = UserSessionCache.getUserIdentity()
            if (identity != null && identity.isAcceptRiskWarning) {
                dialog?.dismiss()
            } else {
                // Otherwise the acceptance is sent, and the returned identity replaces the cached
                // one so that the next tips click takes the branch above. The dialog closes on
                // success and on failure alike.
                RestClient.get().acceptRiskWarning().subscribe({ acceptSuccess ->
                    val userIdentity = UserIdentityInfo()
                    userIdentity.userId = acceptSuccess.userId
                    userIdentity.userType = acceptSuccess.userType
                    userIdentity.isCooperationLawyer = acceptSuccess.isCooperationLawyer
                    userIdentity.privilege = acceptSuccess.privilege
                    userIdentity.isAcceptRiskWarning = acceptSuccess.isAcceptRiskWarning
                    UserSessionCache.setUserIdentity(userIdentity)
                    dialog?.dismiss()
                }) {
                    dialog?.dismiss()
                    if (it is QuavoRiaThrowable) {
                        it.printStackTrace()
                    }
                }
            }
            // Cleared as soon as the request starts, not when it finishes.
            txtTipClick = false
        } else {
            // This branch handles the agreement dialog. With isForce only the agreement status is
            // submitted and no application is sent; without it the order is applied.
            dialogAgreement?.dismiss()
            if (isForce) {
                submitStatus()
            } else {
                applyOrder()
            }
        }
    }

    private fun showRiskTip() {
        txtTipClick = true
        if (UserSessionCache.getUserIdentity()?.isAcceptRiskWarning == false) {
            val message = resources.getString(R.string.tips6)
            dialog = ShowTipsDialog.show(this, "好的，我同意", "风险提示", message, true)
        } else {
            dialog?.dismiss()
        }
    }

    private fun agreementStatus() {
        // Without a logged-in user or a hanukkahUserId nothing happens and no toast is shown.
        val userIdentity = UserSessionCache.getLoginUserInfo() ?: return
        userIdentity.hanukkahUserId?.let {
            RestClient.get().agreementStatus(it)
                .subscribe({ agree ->
                    UserSessionCache.setAgreementStatus(agree)
                    agreementInfo()
                }, { 
                    // A QuavoRiaThrowable shows its own message, and any other error shows the
                    // generic retry text.
                    FixedToastUtils.show(App.context, if (it is QuavoRiaThrowable) it.msg else "出错了,请重试")
                    if (it is QuavoRiaThrowable) {
                        it.printStackTrace()
                    } else it.printStackTrace() 
                })
        }
    }

    private fun agreementInfo() {
        val response = UserSessionCache.getAgreementStatus()
        // A null cached status counts as not agreed, so the agreement text is fetched.
        if (response?.result == true) {
            applyOrder()
        } else {
            //获取协议内容
            binding.btnConfirm.isEnabled = false
            val observable = RestClient.get().agreementInfo()
            observable.subscribe({ response ->
                binding.btnConfirm.isEnabled = true
                // Stored on the activity because onTipsClick later uses it to choose between
                // submitStatus and applyOrder.
                isForce = response.isForce ?: false
                dialogAgreement = ShowTipsDialog.show(
                    this@QuotedPriceActivity,
                    response.btnTitle,
                    response.frameTitle ?: "平台收费协议",
                    "     " + (response.content + "\r\n" + "示例公司" + "\r\n" + "2020年1月1日"),
                    true
                )
            },
                {
                    binding.btnConfirm.isEnabled = true
                    if (it is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.context, it.msg)
                    } else it.printStackTrace()
                })
        }
    }

    private fun submitStatus() {
        RestClient.get().submitAgreementStatus(
            UserSessionCache.getLoginUserInfo()?.hanukkahUserId ?: ""
        )
            .subscribe({
                // Updates the cached status in place so a later agreementInfo skips the dialog.
                UserSessionCache.getAgreementStatus()?.result = true
            }, {
                if (it is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.context, it.msg)
                }
            })
    }

}
