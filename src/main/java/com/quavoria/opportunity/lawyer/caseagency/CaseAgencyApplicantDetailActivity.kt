/*
 * Shows one applicant's detail for a case-agency cooperation order and the actions the viewer can
 * take on it. onCreate parses the applicant and the order from JSON intent extras into shared
 * fields. initUser, initView and setListener then read those fields, so they must run after
 * parsing. initView picks the step indicator, buttons and table contents from the order status,
 * and setListener wires the main button to match the same status.
 */
package com.quavoria.opportunity.lawyer.caseagency

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ApplyOrderBinding
import college.web.CollegeCommonWebViewActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CooperationApplicant
import com.quavoria.data.CooperationOderInfo
import com.quavoria.network.RestClient
import com.quavoria.network.data.Profile4OpportunityResponse
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.opportunity.order.OrderEvaluateActivity
import com.quavoria.user.LoginActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import extension.setBoldText as boldText
import extension.appendSmallColoredText as highlightWithSuffix

class CaseAgencyApplicantDetailActivity : BaseActivity() {

    private lateinit var binding: ApplyOrderBinding
    private var applicantInfo: CooperationApplicant? = null
    var orderInfo: CooperationOderInfo? = null
    var orderId: String? = null

    /**
     * Fills the table twice. It first shows the charge standard and remark right away. When the
     * profile fetch succeeds, it rebuilds the table with those two rows plus licence number, order
     * count and case count. A failed fetch is ignored, so the first two-row table stays.
     */
    private fun getProfileInfo() {
        binding.lawyerScore.visibility = View.VISIBLE
        val map = mutableMapOf<String, String?>()
        map["收费标准"] = applicantInfo?.chargeStandard
        map["报价说明"] = applicantInfo?.remark
        binding.lyForms.fillTable(this, map)
        // A null applicant id is sent as an empty string.
        RestClient.get()
            .getProfileInfo4App(applicantInfo?.hanukkahId.orEmpty())
            .subscribe(
                { response: Profile4OpportunityResponse? ->
                    binding.lyForms.removeAllViews()
                    map["收费标准"] = applicantInfo?.chargeStandard
                    map["报价说明"] = applicantInfo?.remark
                    map["执业证号"] = response?.licenseNumber
                    map["成单数量"] = "${applicantInfo?.count}单"
                    map["可查案例"] = "${response?.caseNumber}篇"
                    binding.lyForms.fillTable(this, map)
                },
                { })
    }

    /**
     * Fills the table with order facts instead of the applicant's quote; initView uses it only for
     * statuses 12288 and 12289.
     */
    private fun initDetail() {
        val map = mutableMapOf<String, String?>()
        map["标的额"] = orderInfo?.subjectMatterAmount
        map["案件类型"] = orderInfo?.businessLabel
        // Province and city are joined by a space, while city and address are joined directly. For
        // example, province "A", city "B" and address "C" give "A BC".
        map["律师地域"] =
            "${orderInfo?.province} ${orderInfo?.city}${orderInfo?.address}"
        map["案源费"] = orderInfo?.caseReferralPercentage
        map["案件详情"] = orderInfo?.detail
        binding.lyForms.fillTable(this, map)
    }

    @SuppressLint("SetTextI18n")
    private fun initUser() {
        binding.txt1.text = "执业年限"
        binding.txt2.text = "注册无讼"
        binding.txt3.text = "完成订单"
        binding.publishOrderCount.text =
            applicantInfo?.yearOfWorking?.toString()?.highlightWithSuffix("年", "#666666")
        // If registrationTime is null or 0, "1" is shown. For example, 0 shows "1天" and 35 shows
        // "35天".
        binding.cancelOrderCount.text =
            (applicantInfo?.registrationTime.takeIf { it != 0 }?.toString() ?: "1")
                .highlightWithSuffix("天", "#666666")
        binding.completeOrderCount.text =
            applicantInfo?.count?.toString()?.highlightWithSuffix("单", "#666666")
        binding.lawyerScore.visibility = View.VISIBLE
        binding.lawyerScore.text = applicantInfo?.grade?.toString()
        Glide.with(this)
            .load(applicantInfo?.avatarUrl)
            .placeholder(R.drawable.icon_default_setting_avatar)
            .into(binding.imgAvatar)
        binding.txtName.boldText()
        binding.txtName.text = applicantInfo?.name
        // A blank city drops the city and the separator, so only the law firm is shown. Otherwise
        // the text reads "city|lawFirm".
        binding.txtWork.text =
            (if (applicantInfo?.city.isNullOrBlank()) "" else "${applicantInfo?.city}|") +
                    applicantInfo?.lawFirm
        binding.imgAvatar.setOnClickListener {
            CommonUtils.identityByUserId(this, applicantInfo?.hanukkahId)
        }
        binding.imgPhone.setOnClickListener {
            CommonUtils.callToSb(this, applicantInfo?.phoneNumber)
        }
        // setListener later sets this same listener again with identical behaviour.
        binding.complain.setOnClickListener {
            if (UserSessionCache.isLoggedOut()) {
                LoginActivity.launch(this)
                return@setOnClickListener
            }
            // The complaint URL is built from the applicant id, the order id and the fixed value
            // 2. It opens in a web view titled 投诉.
            CollegeCommonWebViewActivity.launch(
                this, UrlConstant.getComplaintsUrl(
                    applicantInfo?.hanukkahId,
                    orderInfo?.orderId,
                    2
                ),
                "投诉"
            )
        }
    }

    fun initView() {
        binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
        // 12288 turns the main button into 评价 and hides cancel. 12289 disables the main button but
        // leaves the cancel button's visibility as it was. Any other value, including a null
        // orderInfo, shows step two, 确认律师, the cancel button and the applicant's profile table.
        when (orderInfo?.orderStatus) {
            12288 -> {
                binding.stepsView.setStepFour()
                binding.btnApply.text = "评价"
                binding.btnCancelOrder.visibility = View.GONE
                binding.txtHint.visibility = View.GONE
                binding.riskLy.visibility = View.GONE
                initDetail()
            }
            12289 -> {
                binding.stepsView.setStepFour()
                binding.btnApply.text = "您的订单已完成"
                binding.btnApply.isEnabled = false
                binding.txtHint.visibility = View.GONE
                binding.riskLy.visibility = View.GONE
                initDetail()
            }
            else -> {
                binding.stepsView.setStepTwo()
                binding.btnApply.text = "确认律师"
                binding.btnCancelOrder.visibility = View.VISIBLE
                binding.riskLy.visibility = View.GONE
                getProfileInfo()
            }
        }

    }

    /**
     * Closes this screen only when both the request code and the result code are 2000.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2000 && resultCode == 2000) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers this screen with CacheActivity. onDestroy removes it through
        // finishSingleActivity, so the two calls stay paired.
        CacheActivity.addActivity(this)
        setUpActionBar(true, "订单详情")
        val info = intent.getStringExtra("info")
        val orderInfoStr = intent.getStringExtra("orderInfo")
        orderId = intent.getStringExtra("orderId")
        // Gson returns null for a missing extra, leaving the field null. The views then show empty
        // or null-derived text.
        applicantInfo = Gson().fromJson(info, CooperationApplicant::class.java)
        orderInfo = Gson().fromJson(orderInfoStr, CooperationOderInfo::class.java)
        // initUser must run before setListener, because setListener replaces the complaint
        // listener that initUser sets.
        initUser()
        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    /**
     * The branch mirrors initView. Status 12288 opens evaluation. Every other status opens price
     * quoting and order cancellation. For 12289 the main button is disabled, so its quoting
     * listener cannot fire.
     */
    fun setListener() {
        if (orderInfo?.orderStatus == 12288) {
            binding.btnApply.setOnClickListener {
                val intent = Intent(this, OrderEvaluateActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("avatar_url", applicantInfo?.avatarUrl)
                intent.putExtra("orderType", 2)
                startActivity(intent)
            }
        } else {
            binding.btnApply.setOnClickListener {
                val intent = Intent(this, ApplyQuotePriceActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("applicantId", applicantInfo?.hanukkahId)
                intent.putExtra("avatar_url", applicantInfo?.avatarUrl)
                // The quote screen always receives 4097 as orderStatus, whatever this order's
                // actual status is.
                intent.putExtra("orderStatus", 4097)
                startActivity(intent)
            }
            binding.btnCancelOrder.setOnClickListener {
                val intent = Intent(this, CancelOrderReasonActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("orderType", 2)
                startActivity(intent)
            }
        }
        // Logged-out users are sent to login instead of the complaint page. A later tap, once
        // logged in, opens the page.
        binding.complain.setOnClickListener {
            if (UserSessionCache.isLoggedOut()) {
                LoginActivity.launch(this)
                return@setOnClickListener
            }
            CollegeCommonWebViewActivity.launch(
                this, UrlConstant.getComplaintsUrl(
                    applicantInfo?.hanukkahId,
                    orderInfo?.orderId,
                    2
                ),
                "投诉"
            )
        }
    }
}
