/*
 * Shows an enquiry order and its chosen applicant to the order's creator. onCreate reads the
 * applicant and the order from JSON intent extras with Gson, then fills the applicant header
 * (initUser), sets the step bar and buttons and fills the detail tables (initView, initDetail),
 * and wires the buttons (setListener). Status codes 12288, 12289 and 8192 each select their own
 * button setup, and unlisted codes keep the layout defaults. At 8192, confirming calls the server,
 * and success opens the evaluation screen and closes this one. The activity adds itself to
 * CacheActivity on create and removes itself on destroy.
 */
package com.quavoria.opportunity.enquirydetail

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ApplyOrderBinding
import college.web.CollegeCommonWebViewActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.Applicant
import com.quavoria.data.EnquiryOrderInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.opportunity.order.OrderEvaluateActivity
import com.quavoria.user.LoginActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog
import extension.DateUtils
import extension.applyTextStyle
import extension.unitText as formatWithUnit
import java.util.LinkedHashMap

/**
 * Implements TipsOnclickListener so that the tips dialog opened from btnCancelOrder reports its
 * confirm click to onTipsClick.
 */
class CreatorEnquiryOrderApplicantDetailActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {
    private lateinit var binding:ApplyOrderBinding
    /**
     * Copied from orderInfo in onCreate, then used by evaluateLawyer and the confirm request.
     */
    var orderId: String? = null
    var orderInfo: EnquiryOrderInfo? = null
    private var applicantInfo: Applicant? = null
    /**
     * Null until btnCancelOrder shows the tips dialog, and kept so onTipsClick can dismiss it.
     */
    private var dialog: TipsDialogFragment? = null
    /**
     * Passes the order id, the applicant's avatar and orderType 1 to the evaluation screen, then
     * finishes this one so Back does not return to a confirmed order.
     */
    private fun evaluateLawyer(){
        val intent = Intent(this@CreatorEnquiryOrderApplicantDetailActivity, OrderEvaluateActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("avatar_url", applicantInfo?.avatarUrl)
        intent.putExtra("orderType", 1)
        startActivity(intent)
        finish()
    }

    /**
     * A LinkedHashMap keeps insertion order, so rows appear in the order they are added here.
     */
    private fun initDetail() {
        val detailData: MutableMap<String, String?> = LinkedHashMap()
        detailData["查档地域"] = orderInfo?.enquiryProvince + " " + orderInfo?.enquiryCity + orderInfo?.enquiryAddress
        detailData["查档类型"] = orderInfo?.enquiryType
        // The payment row is added only for statuses 12289 and 12288. Status 8192 shows its price
        // in the second table instead.
        if (orderInfo?.orderStatus == 12289 || orderInfo?.orderStatus == 12288) {
            detailData["支付价格"] = orderInfo?.price.toString() + "元"
        }
        // Optional rows are skipped when empty, so they leave no blank row in the table.
        if (TextUtils.isEmpty(orderInfo?.availableMaterial).not()) detailData["现有资料"] = orderInfo?.availableMaterial
        if (TextUtils.isEmpty(orderInfo?.specialRequirements).not()) detailData["特殊要求"] = orderInfo?.specialRequirements
        // A missing createDate still adds the row, with a null value.
        detailData["发单时间"] = if (orderInfo?.createDate == null) null else DateUtils.formatDateMinute(orderInfo?.createDate!!.toLong())
        detailData["详情"] = orderInfo?.detail
        binding.lyForms.fillTable(this@CreatorEnquiryOrderApplicantDetailActivity, detailData)
        // The second table shows the applicant's quote and is filled only at status 8192.
        if (orderInfo?.orderStatus == 8192) {
            val bidData: MutableMap<String, String?> = LinkedHashMap()
            bidData["支付价格"] = "${orderInfo?.price} 元"
            // `?: false` treats a missing flag as not included.
            bidData["快递费用"] = if (applicantInfo?.deliveryCostInclude ?: false) "包含" else "不包含"
            bidData["复印费用"] = if (applicantInfo?.adminAndReplicationCostInclude ?: false) "包含" else "不包含"

            // The transport row is added only when the applicant sent that flag, while the other
            // cost rows are always shown.
            applicantInfo?.transportationInclude?.let {
                bidData["交通费用"] = if (applicantInfo?.transportationInclude ?: false) "包含" else "不包含"
            }
            bidData["报价说明"] = applicantInfo?.remark
            bidData["查档时长"] = applicantInfo?.averageCost.toString()
            binding.lyForms2.fillTable(this@CreatorEnquiryOrderApplicantDetailActivity, bidData)
        }
    }

    /**
     * Reuses the layout's three counter labels for years of practice, days registered and
     * completed orders. Each number gets a grey unit from formatWithUnit, and ?.let leaves the
     * view text null when the field is null.
     */
    @SuppressLint("SetTextI18n")
    private fun initUser() {
        binding.txt1.text = "执业年限"
        binding.txt2.text = "注册无讼"
        binding.txt3.text = "完成订单"
        binding.publishOrderCount.text = applicantInfo?.yearOfWorking?.toString()?.let { formatWithUnit(it, "年", "#666666") }
        binding.cancelOrderCount.text = applicantInfo?.registrationTime?.toString()?.let { formatWithUnit(it, "天", "#666666") }
        binding.completeOrderCount.text = applicantInfo?.count?.toString()?.let { formatWithUnit(it, "单", "#666666") }
        binding.lawyerScore.visibility = View.VISIBLE
        binding.lawyerScore.text = applicantInfo?.grade?.toString()
        // The avatar is loaded only when the applicant has a non-blank name.
        if (applicantInfo?.name?.isBlank() == false) {
            Glide.with(this@CreatorEnquiryOrderApplicantDetailActivity).load(applicantInfo?.avatarUrl).placeholder(R.drawable.icon_default_setting_avatar)
                .into(binding.imgAvatar)
        }
        binding.txtName.applyTextStyle()
        binding.txtName.text = applicantInfo?.name
        // A city, if present, is joined to the law firm with '|', so city "A" and firm "B" show
        // "A|B".
        val local = if (applicantInfo?.city?.isBlank() == false) applicantInfo?.city + '|' else ""
        binding.txtWork.text = local + applicantInfo?.lawFirm
        binding.imgAvatar.setOnClickListener {
            CommonUtils.identityByUserId(this@CreatorEnquiryOrderApplicantDetailActivity, applicantInfo?.hanukkahId)
        }
        binding.imgPhone.setOnClickListener {
            CommonUtils.callToSb(this@CreatorEnquiryOrderApplicantDetailActivity, applicantInfo?.phoneNumber)
        }
    }

    /**
     * Sets the four step titles, adjusts the buttons and hints for the current status, then fills
     * the tables. setListener must use the same status cases so labels and actions match.
     */
    fun initView() {
        //设置应征状态
        binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))

        when (orderInfo?.orderStatus) {
            12288 -> {
                binding.stepsView.setStepFour()
                binding.btnApply.text = "评价"
                binding.riskLy.visibility = View.GONE
                binding.btnCancelOrder.visibility = View.GONE
                binding.txtHint.visibility = View.GONE
            }

            12289 -> {
                binding.stepsView.setStepFour()
                binding.btnApply.text = "您的订单已完成"
                binding.btnApply.isEnabled = false
                binding.riskLy.visibility = View.GONE
                binding.txtHint.visibility = View.GONE
            }

            // Here btnCancelOrder is relabelled as a contact button, and its click opens the tips
            // dialog set up in setListener.
            8192 -> {
                binding.stepsView.setStepFour()
                binding.btnApply.text = "确认完成"
                binding.riskLy.visibility = View.GONE
                binding.btnCancelOrder.visibility = View.VISIBLE
                binding.btnCancelOrder.text = "联系无讼"
                binding.txtHint.visibility = View.GONE
            }
        }

        initDetail()
    }

    /**
     * The binding must be inflated before setContentView. Both JSON extras are parsed before
     * initUser, initView and setListener because all three read applicantInfo and orderInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")
        CacheActivity.addActivity(this)
        val applicantInfoString = intent.getStringExtra("applicantInfo")
        val orderInfoString = intent.getStringExtra("orderInfo")
        // Gson returns null for a null string, so a missing extra leaves the field null and the
        // screen shows empty values.
        applicantInfo = Gson().fromJson(applicantInfoString, Applicant::class.java)
        orderInfo = Gson().fromJson(orderInfoString, EnquiryOrderInfo::class.java)
        orderId = orderInfo?.orderId
        initUser()
        initView()
        setListener()
    }

    /**
     * Pairs with addActivity in onCreate so that CacheActivity does not keep a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    /**
     * Dials a fixed service number, then closes the dialog stored by btnCancelOrder's handler.
     */
    override fun onTipsClick() {
        CommonUtils.callToSb(this, "400-000-0000")
        dialog?.dismiss()
    }

    fun setListener() {
        when (orderInfo?.orderStatus) {
            12288 -> {   //评价
                binding.btnApply.setOnClickListener { evaluateLawyer() }
            }

            8192 -> {  //确认并完成订单验收
                binding.btnApply.setOnClickListener {
                    // The negative button's lambda is empty, so cancelling only closes the dialog.
                    // The request is sent only after the user agrees.
                    DialogUtil.createDialog(this, "", "确认对方完成异地查档了么？", "确定", "取消",
                            { _: DialogInterface?, _: Int ->
                                RestClient.get().enquiryOrderConfirm(orderId!!)
                                    .subscribe({
                                        FixedToastUtils.show(App.getAppContext(), "确认完成")
                                        // Shows a toast and goes on to evaluation only on success.
                                        // QuavoRiaThrowable errors show their own message; other errors show a generic one.
                                        evaluateLawyer()
                                    }, { e: Throwable ->
                                        if (e is QuavoRiaThrowable) FixedToastUtils.show(App.getAppContext(), e.msg)
                                        else FixedToastUtils.show(App.getAppContext(), "确认失败，请稍后重试")
                                    })
                            }) { _: DialogInterface?, _: Int -> }
                }
                // Stores the returned dialog so that onTipsClick can dismiss it after dialling.
                binding.btnCancelOrder.setOnClickListener {
                    val h5Hint = resources.getString(R.string.tips5)
                    dialog =  ShowTipsDialog.show(this, "已经与对方协商", "提示", h5Hint, false)
                }
            }
        }

        // Wired for every status. Logged-out users are sent to LoginActivity and no complaint page
        // opens. Otherwise the complaint URL is built from the applicant's id, the order id and
        // type 1.
        binding.complain.setOnClickListener {
            if ( UserSessionCache.isLoggedOut()){
                LoginActivity.launch(this)
                return@setOnClickListener
            }
            val hanukkahId = applicantInfo?.hanukkahId
            val url = UrlConstant.getComplaintsUrl(hanukkahId, orderInfo?.orderId, 1)
            CollegeCommonWebViewActivity.launch(this, url, "投诉")
        }
    }
}
