/*
 * Shows one applicant's offer for a collaboration order and lets the user hire, confirm, rate,
 * call or complain about that lawyer. onCreate decodes the applicant and order from JSON intent
 * extras, then initUser fills the profile header, initView picks the step bar, button texts and
 * tables from orderStatus, and setListener wires the buttons using the same status values. Only
 * for statuses outside 12288, 8192 and 12289 does initView build the payment popup and register
 * this activity on EventBus. Submitting that popup sends a pre-order request, and payStatus later
 * reacts to a "pay_success" event.
 */
package com.quavoria.opportunity.lawyer.otherorder

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.binding.ApplyOrderBinding
import college.web.CollegeCommonWebViewActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CooperationApplicant
import com.quavoria.data.OtherOrderInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.opportunity.order.OrderEvaluateActivity
import com.quavoria.user.LoginActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog
import extension.DateUtils
import extension.setBoldText as applyStyle
import extension.unitText as styledText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OtherOrderApplicantDetailActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {

    /**
     * Decoded from the "applicantInfo" extra; every use goes through ?. so a missing extra leaves
     * fields blank instead of crashing.
     */
    private var applicantInfo: CooperationApplicant? = null
    var orderId: String? = null
    /**
     * Created only by initPopView, so it stays null for orders in statuses 12288, 8192 and 12289.
     */
    private var popView: PopupWindow? = null
    /**
     * Holds the last tips dialog shown so onTipsClick can dismiss it.
     */
    private var dialog: TipsDialogFragment? = null
    var orderInfo: OtherOrderInfo? = null
    private lateinit var binding: ApplyOrderBinding
    /**
     * payStatus ignores success events while this is null or empty.
     */
    var tradeNo: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "律师详情")
        // Paired with the finishSingleActivity call in onDestroy.
        CacheActivity.addActivity(this)
        val apply = intent.getStringExtra("applicantInfo")
        val order = intent.getStringExtra("orderInfo")
        orderId = intent.getStringExtra("orderId")

        // Gson returns null for a null JSON string, so a missing extra yields a null field rather
        // than an exception.
        applicantInfo = Gson().fromJson(apply, CooperationApplicant::class.java)
        orderInfo = Gson().fromJson(order, OtherOrderInfo::class.java)

        // The fields above must be decoded first, because all three calls read applicantInfo or
        // orderInfo.
        initUser()
        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onTipsClick() {
        dialog?.dismiss()
    }

    private fun initPopView() {
        // The subscription exists only when the pay popup is built; onDestroy unregisters on every
        // path.
        EventBus.getDefault().register(this)
        val view = LayoutInflater.from(this).inflate(R.layout.pop_opportunity_pay, null)
        // Focusable and full-screen, so touches outside the content go to the popup until it is
        // dismissed.
        popView = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        val txtWait = view.findViewById<TextView>(R.id.txt_wait)
        val txtPay = view.findViewById<TextView>(R.id.txt_pay)
        val edtPrice = view.findViewById<EditText>(R.id.edt_price)
        imgClose.setOnClickListener { popView?.dismiss() }
        txtWait.setOnClickListener { popView?.dismiss() }
        txtPay.setOnClickListener {
            // Empty or non-numeric input keeps the popup open with a toast; otherwise, for
            // example, 12.5 becomes 1250 and 12.345 rounds to 1235.
            if (TextUtils.isEmpty(edtPrice.text.toString()) || edtPrice.text.toString().toDoubleOrNull() == null) {
                FixedToastUtils.show(App.appContext, "请支付合作费用")
                return@setOnClickListener
            }
            popView?.dismiss()
            // entered price is converted to hundredths before sending
            RestClient.get().preOrder(orderId, 4, Math.round(edtPrice.text.toString().toDouble() * 100).toInt(), applicantInfo?.hanukkahId)
                .subscribe(PreOrderResponseCallback(this), { FixedToastUtils.show(App.appContext, "下单失败，请重试") })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUser() {
        binding.txt1.text = "执业年限"
        binding.txt2.text = "注册无讼"
        binding.txt3.text = "完成订单"
        binding.publishOrderCount.text = applicantInfo?.yearOfWorking?.let { styledText(it.toString(), "年", "#666666") }
        // A null or zero registrationTime is shown as 1, so 0 displays "1天" while 35 displays
        // "35天".
        binding.cancelOrderCount.text = styledText((applicantInfo?.registrationTime?.takeIf { it != 0 } ?: 1).toString(), "天", "#666666")
        binding.completeOrderCount.text = applicantInfo?.count?.let { styledText(it.toString(), "单", "#666666") }
        binding.lawyerScore.visibility = View.VISIBLE
        Glide.with(this)
            .load(applicantInfo?.avatarUrl)
            .placeholder(R.drawable.icon_default_setting_avatar)
            .into(binding.imgAvatar)
        binding.txtName.applyStyle()
        binding.txtName.text = applicantInfo?.name
        binding.lawyerScore.text = applicantInfo?.grade?.toString()
        binding.txtWork.text = applicantInfo?.lawFirm
        binding.imgAvatar.setOnClickListener {
            CommonUtils.identityByUserId(this, applicantInfo?.hanukkahId)
        }
        binding.imgPhone.setOnClickListener {
            CommonUtils.callToSb(this, applicantInfo?.phoneNumber)
        }
        binding.complain.setOnClickListener {
            // Logged-out users are sent to login, and the complaint page is not opened on that
            // tap.
            if (UserSessionCache.isLoggedOut()) {
                LoginActivity.launch(this)
                return@setOnClickListener
            }
            val id = applicantInfo?.hanukkahId
            // Order type 4 is the same value passed to preOrder, the cancel screen and the
            // evaluation screen.
            val url = UrlConstant.getComplaintsUrl(id, orderInfo?.orderId, 4)
            CollegeCommonWebViewActivity.launch(this, url, "投诉")
        }
    }

    fun setListener() {
        // Statuses other than 12288 and 8192, including 12289 and a null orderInfo, take the else
        // branch. For 12289 the apply button is disabled by initView, and popView is null because
        // initPopView did not run.
        when (orderInfo?.orderStatus) {
            12288 -> {
                binding.btnApply.setOnClickListener { evaluateLawyer() }
            }
            8192 -> {
                binding.btnApply.setOnClickListener {
                    // The negative button's handler is empty, so cancelling only closes the
                    // dialog.
                    DialogUtil.createDialog(this, "", "确认对方完成协作事宜了么？", "确定", "取消",
                        { _, _ ->
                            RestClient.get().otherOrderConfirm(orderId.orEmpty())
                                .subscribe({
                                    FixedToastUtils.show(App.appContext, "确认完成")
                                    // The evaluation screen opens only after the server accepts
                                    // the confirmation; on failure a QuavoRiaThrowable shows its
                                    // message and other errors show a general one.
                                    evaluateLawyer()
                                }, { error ->
                                    if (error is QuavoRiaThrowable) {
                                        FixedToastUtils.show(App.appContext, error.msg)
                                    } else {
                                        FixedToastUtils.show(App.appContext, "确认失败，请稍后重试")
                                    }
                                })
                        },
                        { _, _ ->

                        })
                }
                binding.btnCancelOrder.setOnClickListener {
                    // Stored in dialog so the TipsOnclickListener callback can close it.
                    dialog = ShowTipsDialog.show(this, "已经与对方协商", "提示", resources.getString(R.string.tips5), false)
                }
            }
            else -> {
                binding.btnApply.setOnClickListener {
                    // Does nothing while popView is null; otherwise it centres the popup over the
                    // window using the toolbar as anchor.
                    popView?.showAtLocation(binding.actionBar.mainToolbar, Gravity.CENTER, 0, 0)
                }
                binding.btnCancelOrder.setOnClickListener {
                    // The cancel screen receives the same order id and order type 4 used elsewhere
                    // on this screen.
                    val intent = Intent(this, CancelOrderReasonActivity::class.java)
                    intent.putExtra("orderId", orderId)
                    intent.putExtra("orderType", 4)
                    startActivity(intent)
                }
            }
        }
        binding.txtTips.setOnClickListener {
            dialog = ShowTipsDialog.show(this, null, "操作提示", resources.getString(R.string.tips4), true)
        }
    }

    /**
     * Opened both directly for status 12288 and after a successful confirmation for status 8192.
     */
    private fun evaluateLawyer() {
        val intent = Intent(this, OrderEvaluateActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("avatar_url", applicantInfo?.avatarUrl)
        intent.putExtra("orderType", 4)
        startActivity(intent)
    }

    private fun getProfileInfo() {
        binding.lawyerScore.visibility = View.VISIBLE
        // A null applicant id is sent as an empty string. A failed request is ignored, so lyForms2
        // stays unfilled and no message is shown.
        RestClient.get().getProfileInfo4App(applicantInfo?.hanukkahId ?: "").subscribe(
            {
                // A LinkedHashMap keeps insertion order, so rows appear in the order they are
                // added.
                val map = linkedMapOf<String, String?>()
                map["执业证号"] = it.licenseNumber
                // Negative years are shown as "0年": -2 gives "0年", while 5 gives "5年".
                map["执业年限"] = if ((it.licenseYear ?: 0) < 0) "0年" else "${it.licenseYear}年"
                map["律所职务"] = applicantInfo?.lawFirmPosition
                map["成单数量"] = "${applicantInfo?.count}单"
                // A grade of exactly 0.0 reads "无" (none); 4.5 reads "4.5分".
                map["成单评价"] = if (applicantInfo?.grade == 0.0) "无" else "${applicantInfo?.grade}分"
                map["可查案例"] = "${it.caseNumber}篇"
                binding.lyForms2.fillTable(this, map)
            }, {}
        )
    }

    fun initView() {
        // These four titles are shared by both stages; the step chosen below only changes how
        // many of them are active.
        binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
        // Statuses 12288, 8192 and 12289 show the full four-step bar with order details; any other
        // value shows step two with the applicant's quote and profile.
        when (orderInfo?.orderStatus) {
            12288 -> {
                binding.stepsView.setStepFour()
                binding.btnApply.text = "评价"
                binding.btnCancelOrder.visibility = View.GONE
                binding.txtHint.visibility = View.GONE
                binding.riskLy.visibility = View.GONE
                // Order details replace the quote table here, since both tables fill lyForms.
                initDetail()
            }
            8192 -> {
                binding.stepsView.setStepFour()
                initDetail()
                binding.btnApply.text = "确认完成"
                binding.btnCancelOrder.visibility = View.VISIBLE
                binding.btnCancelOrder.text = "联系无讼"
                binding.txtHint.visibility = View.GONE
                binding.riskLy.visibility = View.GONE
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
                // Must run before the apply button is tapped; the listener set in setListener only
                // shows an existing popView.
                initPopView()
                binding.stepsView.setStepTwo()
                initDetail4Apply()
                binding.btnApply.text = "确认选聘，付款到平台"
                binding.btnCancelOrder.visibility = View.VISIBLE
                binding.riskLy.visibility = View.GONE
                // Fills the second table asynchronously, after the quote table is already shown.
                getProfileInfo()
            }
        }
    }

    private fun initDetail4Apply() {
        val map = linkedMapOf<String, String?>()
        map["价格"] = applicantInfo?.chargeStandard
        // Each cost flag shows "包含" only when it is exactly true; false or null both give "不包含".
        map["快递费用"] = if (applicantInfo?.deliveryCostInclude == true) "包含" else "不包含"
        map["复印费用"] = if (applicantInfo?.adminAndReplicationCostInclude == true) "包含" else "不包含"
        map["交通费用"] = if (applicantInfo?.transportationInclude == true) "包含" else "不包含"
        map["报价说明"] = applicantInfo?.remark
        binding.lyForms.fillTable(this, map)
    }

    private fun initDetail() {
        val map = linkedMapOf<String, String?>()
        // Only the province is followed by a space, so province A, city B and address C render as
        // "A BC".
        map["协作地域"] = orderInfo?.province.plus(' ') +
            orderInfo?.city + orderInfo?.address
        map["协作类型"] = orderInfo?.orderTypeDescription
        // createDate is converted to a Long before it is formatted; a null date leaves the row
        // value null.
        map["发单时间"] = orderInfo?.createDate?.let { DateUtils.formatDateMinute(it.toLong()) }
        map["详情"] = orderInfo?.detail
        // The price is shown as stored, followed by the yuan unit.
        map["支付价格"] = "${orderInfo?.price}元"
        binding.lyForms.fillTable(this, map)
    }

    /**
     * Delivered on the main thread, and only while registered, which happens only for orders that
     * show the pay popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payStatus(event: RxBusUpdateResult) {
        // Events with any other updateType are ignored.
        if (event.updateType == "pay_success") {
            if (TextUtils.isEmpty(tradeNo)) {
                return
            }
            FixedToastUtils.show(App.appContext, "支付成功")
            // Runs only after a non-empty tradeNo check and the success toast.
            CacheActivity.finishActivity()
        }
    }
}
