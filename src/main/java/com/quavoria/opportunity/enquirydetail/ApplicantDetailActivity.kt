/*
 * Shows one applicant's details for an order and lets the user pay them through a popup. onCreate
 * reads the order id and a JSON applicant from the intent, then fills the header views, a quote
 * table and a profile table; the profile table waits for a network call. The pay button in the
 * popup requests a pre-order, stores its tradeNo and hands the returned fields to preOrder. An
 * EventBus "pay_success" event then ends the screen with result 1000, but only after a tradeNo has
 * been stored.
 */
package com.quavoria.opportunity.enquirydetail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import app.binding.ApplicantDetailBinding

import college.web.CollegeCommonWebViewActivity

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.Applicant
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.opportunity.order.ApplicantsActivity
import com.quavoria.user.LoginActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog

import extension.applyTextStyle
import extension.unitText as buildSuffixSpan

import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplicantDetailActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {

    /**
     * Read from the "orderId" intent extra; it is sent with the pre-order request and built into
     * the complaint URL.
     */
    var orderId: String? = null
    private var popView: PopupWindow? = null
    private var applicantInfo: Applicant? = null
    private var dialog: TipsDialogFragment? = null
    private lateinit var binding: ApplicantDetailBinding
    /**
     * LinkedHashMap keeps insertion order, so table rows appear in the order they are put here;
     * profileMap works the same way.
     */
    private val detailMap: LinkedHashMap<String, String?> = LinkedHashMap()
    private val profileMap: LinkedHashMap<String, String?> = LinkedHashMap()
    /**
     * Set only after a successful pre-order, so payStatus ignores pay_success events that arrive
     * before this screen has started a payment.
     */
    private var tradeNo: String? = null

    private fun createDetailForms() {

        // initView sets four step titles first; this advances the indicator by one step.
        binding.stepsView.nextStep()

        detailMap["意向报价"] = "${applicantInfo?.price} 元"
        // A null applicantInfo or null flag compares unequal to true, so the row shows the "not
        // included" text.
        detailMap["快递费用"] = if (applicantInfo?.deliveryCostInclude == true) "包含" else "不包含"
        detailMap["复印费用"] = if (applicantInfo?.adminAndReplicationCostInclude == true) "包含" else "不包含"
        detailMap["交通费用"] = if (applicantInfo?.transportationInclude == true) "包含" else "不包含"
        detailMap["报价说明"] = applicantInfo?.remark

        binding.lyForms.fillTable(this, detailMap)
    }

    private fun getProfileInfo() {
        // An applicant without an id is requested with an empty string; on error lyForms2 is never
        // filled.
        RestClient.get().getProfileInfo4App(applicantInfo?.hanukkahId ?: "")
            .subscribe({
                profileMap["执业证号"] = it.licenseNumber
                // Negative years show as "0年", e.g. -3 gives "0年" and 5 gives "5年"; a null year
                // fails the check and prints "null年".
                profileMap["执业年限"] = if ((it.licenseYear ?: 0) < 0) "0年" else "${it.licenseYear}年"

                profileMap["成单数量"] = "${applicantInfo?.count}单"
                // Only a grade of exactly 0.0 shows the "none" text, while 4.5 shows "4.5分".
                profileMap["成单评价"] = if (applicantInfo?.grade == 0.0) "无" else "${applicantInfo?.grade}分"

                profileMap["查档时长"] = "平均${applicantInfo?.averageCost}天"
                profileMap["可查案例"] = "${it.caseNumber}篇"

                profileMap["律所职务"] = applicantInfo?.lawFirmPosition
                binding.lyForms2.fillTable(this, profileMap)
            }, {
                // Errors are ignored.
            })
    }

    private fun initPopView() {

        val view = LayoutInflater.from(this).inflate(R.layout.pop_opportunity_pay, null)

        // The popup is focusable and full-screen; it is built once here and shown later by
        // btnCancel.
        popView = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        val txtWait = view.findViewById<TextView>(R.id.txt_wait)
        val txtPay = view.findViewById<TextView>(R.id.txt_pay)

        val edtPrice = view.findViewById<EditText>(R.id.edt_price)

        imgClose.setOnClickListener {
            popView?.dismiss()
        }

        txtWait.setOnClickListener {
            popView?.dismiss()
        }

        txtPay.setOnClickListener {

            // An empty or non-numeric price shows a toast and keeps the popup open.
            if (TextUtils.isEmpty(edtPrice.text.toString()) || edtPrice.text.toString().toDoubleOrNull() == null) {
                FixedToastUtils.show(App.appContext(), "请支付合作费用")
                return@setOnClickListener
            }
            popView?.dismiss()

            // The entered price is sent in cents.
            RestClient.get().preOrder(orderId, 1, Math.round(edtPrice.text.toString().toDouble() * 100).toInt(), applicantInfo?.hanukkahId)
                    .subscribe({
                        // Stored before preOrder so a later pay_success event is accepted.
                        tradeNo = it.tradeNo
                        preOrder(it.appId, it.partnerId, it.prepayId, it.packageInfo, it.nonceStr, it.timestamp, it.sign)
                    }, {
                        // A failed request shows a toast.
                        FixedToastUtils.show(App.appContext(), "下单失败，请重试")
                    })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUserInfoView() {

        binding.txtName.applyTextStyle()

        binding.txtName.text = applicantInfo?.name
        binding.txtWork.text = applicantInfo?.lawFirm

        Glide.with(this).load(applicantInfo?.avatarUrl).placeholder(R.drawable.icon_default_setting_avatar).into(binding.imgAvatar)

        // A null applicantInfo leaves the text null; otherwise years are shown with a grey "年"
        // suffix.
        binding.yearsOfWork.text = applicantInfo?.let { buildSuffixSpan(applicantInfo!!.yearOfWorking.toString(), "年", "#666666") }
        // A zero registration time and a missing applicant both display as 1, e.g. 0 gives "1天"
        // and 7 gives "7天".
        val registerDays = applicantInfo?.let { if (applicantInfo?.registrationTime == 0) 1 else applicantInfo!!.registrationTime } ?: 1
        binding.registerDays.text = buildSuffixSpan(registerDays.toString(), "天", "#666666")

        binding.completeOrderCount.text = applicantInfo?.count?.let {
            buildSuffixSpan(it.toString(), "单", "#666666")
        }
        binding.lawyerScore.text = applicantInfo?.grade?.toString()

        binding.imgAvatar.setOnClickListener {
            CommonUtils.identityByUserId(this, applicantInfo?.hanukkahId)
        }

        binding.imgPhone.setOnClickListener {
            CommonUtils.callToSb(this, applicantInfo?.phoneNumber)
        }

        binding.btnCancel.text = "确认选聘，付款到平台"

        binding.txtTips.setOnClickListener {
            dialog = ShowTipsDialog.show(this, null, "操作提示", resources.getString(R.string.tips4), true)
        }

        binding.complain.setOnClickListener {
            // Logged-out users are sent to login instead of the complaint page.
            if (UserSessionCache.isLoggedOut()) {
                LoginActivity.launch(this)
            } else {
                val url = UrlConstant.getComplaintsUrl(applicantInfo?.hanukkahId, orderId, 1)
                CollegeCommonWebViewActivity.launch(this, url, "投诉")
            }
        }
    }

    fun initView() {

        binding.stepsView.setTitle(arrayOf("等待应证", "联系对方", "输入价格", "确认完成"))

        binding.btnCancel.setOnClickListener {
            // A null popView skips the call, so nothing is shown.
            popView?.showAtLocation(binding.layoutActionbarNoShadow.mainToolbar, Gravity.CENTER, 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any init method runs, since each one touches its views.
        binding = ApplicantDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar(true, "律师详情")

        this.orderId = intent.getStringExtra("orderId")

        val applicantInfoString = intent.getStringExtra("applicantInfo")
        // Gson returns null for a null string, so every later access goes through null-safe calls.
        this.applicantInfo = Gson().fromJson(applicantInfoString, Applicant::class.java)

        // Paired with unregister in onDestroy so payStatus stops receiving events after
        // destruction.
        EventBus.getDefault().register(this)

        initView()
        initUserInfoView()
        createDetailForms()
        initPopView()

        getProfileInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dismisses the tips dialog opened from txtTips.
     */
    override fun onTipsClick() {
        dialog?.dismiss()
    }

    /**
     * Delivered on the main thread; only the "pay_success" type is handled and all other events
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payStatus(event: RxBusUpdateResult) {
        if (event.updateType == "pay_success") {
            if (TextUtils.isEmpty(tradeNo)) {
                return
            }
            FixedToastUtils.show(App.appContext(), "支付成功")
            setResult(1000, Intent(this, ApplicantsActivity::class.java))
            finish()
        }
    }
}
