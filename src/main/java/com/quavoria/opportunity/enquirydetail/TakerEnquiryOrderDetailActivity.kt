/*
 * Shows the detail page of an enquiry order to a user who has taken or applied for it, rebuilt
 * from three JSON strings in the launching intent. onCreate decodes the order, its creator and the
 * user's own application with Gson. initCreator then sets the step indicator, buttons and creator
 * card from the order status, and initOrderDetail fills two label-value tables. setListener wires
 * the main buttons, and its tips dialog's confirm click comes back through onTipsClick. The
 * activity registers itself with CacheActivity when created and removes itself when destroyed.
 */
package com.quavoria.opportunity.enquirydetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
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
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.opportunity.main.TipsDialogFragment
import com.quavoria.user.LoginActivity
import com.quavoria.user.authentication.NewVerificationWebViewActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowTipsDialog
import extension.DateUtils
import extension.applyTextStyle
import extension.formatDecimal
import extension.formatDecimal as formatNumber
import java.text.DecimalFormat
import java.util.LinkedHashMap

/**
 * 查档订单详情
 */
class TakerEnquiryOrderDetailActivity: BaseActivity(), TipsDialogFragment.TipsOnclickListener{

    private lateinit var binding: ApplyOrderBinding

    /**
     * Decoded from the "orderInfo" extra and null when that extra is missing, so every reader uses
     * safe calls and missing data shows as empty or "null" text instead of crashing.
     */
    var orderInfo: EnquiryOrderInfo? = null
    var creatorUser: OrderBasicUserInfo? = null
    private var myApplyInfo: Applicant? = null
    /**
     * Keeps the last tips dialog opened by setListener so onTipsClick can dismiss it after acting.
     */
    var dialog: TipsDialogFragment? = null
    /**
     * Read from the "isApplied" extra with a default of false; when false, initCreator leaves the
     * step view and buttons as inflated.
     */
    var isApplied: Boolean = false  //是否已应征

    var userIdentity: UserIdentityInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")
        CacheActivity.addActivity(this)
        // The three objects must be decoded before initCreator, initOrderDetail and setListener
        // run, because all three read them. setListener runs last, so for status 8192 its
        // btnCancelOrder listener replaces the one set in initCreator.
        val orderInfoStr = intent.getStringExtra("orderInfo")
        val creatorUserStr = intent.getStringExtra("creatorUser")
        val myApplyInfoStr = intent.getStringExtra("myApplyInfo")
        isApplied = intent.getBooleanExtra("isApplied", false)
        orderInfo = Gson().fromJson<EnquiryOrderInfo>(orderInfoStr, EnquiryOrderInfo::class.java)
        creatorUser = Gson().fromJson<OrderBasicUserInfo>(creatorUserStr, OrderBasicUserInfo::class.java)
        myApplyInfo = Gson().fromJson<Applicant>(myApplyInfoStr, Applicant::class.java)
        initCreator()
        initOrderDetail()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the page comes back to the foreground, including after returning from
        // the identity verification page opened by btnApply.
        CommonRequestUtils.checkAuthStatus()
        getUserIdentity()
    }

    @SuppressLint("SetTextI18n")
    private fun initCreator() {
        // Four step titles; the status branches below move the indicator to step two or step four.
        binding.stepsView.setTitle(arrayOf("应征报价", "发单人联系", "发单人付款", "发单人确认"))
        binding.imgPhone.visibility = View.GONE
        // The labelled run lets the else branch leave only the status switch through
        // return@checking, so the creator card below is still filled for unknown statuses.
        run checking@ {
            if (isApplied) {   //已应征
                when (orderInfo?.orderStatus) {
                    // Statuses 4097 and 4098 give the same UI: a disabled apply button and a
                    // visible button for cancelling the application.
                    4097 -> {  //已应征
                        binding.stepsView.setStepTwo()
                        binding.btnApply.text = "您已应征，请耐心等待发单人联系"
                        binding.btnApply.isEnabled = false
                        binding.btnCancelOrder.visibility = View.VISIBLE
                        binding.btnCancelOrder.text = "取消应征"
                        binding.riskLy.visibility = View.GONE
                    }
                    4098 -> {    //已联系
                        binding.stepsView.setStepTwo()
                        binding.btnApply.text = "您已应征，请耐心等待发单人联系"
                        binding.btnApply.isEnabled = false
                        binding.btnCancelOrder.visibility = View.VISIBLE
                        binding.btnCancelOrder.text = "取消应征"
                        binding.riskLy.visibility = View.GONE
                    }
                    // Both 12289 and 12288 count as completed here, which also reveals the phone
                    // icon for calling the creator.
                    12289, 12288 -> {   //完成订单
                        binding.stepsView.setStepFour()
                        binding.btnApply.text = "您已完成此订单"
                        binding.btnApply.isEnabled = false
                        binding.imgPhone.visibility = View.VISIBLE
                        binding.riskLy.visibility = View.GONE
                    }
                    // Hides the apply button and reuses btnCancelOrder as a contact button; its
                    // click action is set later in setListener.
                    8192 -> { //取消订单
                        binding.btnCancelOrder.visibility = View.VISIBLE
                        binding.btnCancelOrder.text = "联系示例平台"
                        binding.btnApply.visibility = View.GONE
                        binding.stepsView.setStepFour()
                        binding.txtHintCancel.visibility = View.VISIBLE
                        binding.imgPhone.visibility = View.VISIBLE
                        binding.riskLy.visibility = View.GONE
                    }
                    else -> {
                        return@checking
                    }
                }
            }
        }

        Glide.with(this)
                .load(creatorUser?.avatarUrl)
                .placeholder(R.drawable.icon_default_setting_avatar)
                .into(binding.imgAvatar)
        binding.txtName.applyTextStyle()
        binding.txtName.text = creatorUser?.name

        // Each count comes through nested nullable fields; if any level is null, the TextView gets
        // null text and shows empty.
        binding.publishOrderCount.text = creatorUser?.orderNum?.orderTotalNum?.toString()
        binding.cancelOrderCount.text = creatorUser?.orderNum?.orderCancelNum?.toString()
        binding.completeOrderCount.text = creatorUser?.orderNum?.orderSuccessNum?.toString()
        // Only authenticationStatus 3 shows the badge; any other value or a null creator hides it.
        if (creatorUser?.authenticationStatus == 3)  // 已认证
            binding.isLawyer.visibility = View.VISIBLE
        else
            binding.isLawyer.visibility = View.GONE
        binding.txtWork.text = creatorUser?.lawFirm ?: ""

        binding.imgAvatar.setOnClickListener {
            CommonUtils.identityByUserId(this, creatorUser?.hanukkahId)
        }

        //取消订单
        binding.btnCancelOrder.setOnClickListener {
            // Only statuses 4097 and 4098 start a cancellation; for other statuses a click does
            // nothing here.
            when (orderInfo?.orderStatus) {
                4097 -> {  //已应征，处于取消应征，
                    cancelApplyOrder()
                }

                4098 -> {  //已联系，处于取消应征
                    cancelApplyOrder()
                }
            }
        }

        binding.imgAvatar.setOnClickListener {
            CommonUtils.identityByUserId(this, creatorUser?.hanukkahId)
        }
        binding.imgPhone.setOnClickListener { CommonUtils.callToSb(this, creatorUser?.phone) }
        binding.complain.setOnClickListener {
            // Logged-out users are sent to login first, and the complaint page is not opened.
            if (UserSessionCache.isLoggedOut()) {
                LoginActivity.launch(this)
                return@setOnClickListener
            }
            val complaintsUrl = UrlConstant.getComplaintsUrl(creatorUser?.hanukkahId, orderInfo?.orderId, 1)
            CollegeCommonWebViewActivity.launch(this, complaintsUrl, "投诉")
        }
    }

 /**
  * Does nothing when the order or its orderId is null; otherwise it asks for confirmation before
  * sending any request.
  */
 private   fun cancelApplyOrder() { //取消应征
        orderInfo?.apply {
            val orderId = this.orderId ?: return
            AlertDialog.Builder(this@TakerEnquiryOrderDetailActivity).run {
                setTitle("提示")
                setMessage("确认取消应征该订单?")
                // The request sends the order id and the applicant id, falling back to an empty
                // string when myApplyInfo is null. On success it shows a toast and closes the
                // page; on failure it only shows a retry toast.
                setPositiveButton("确定") { _, _ ->
                    RestClient.get().enquiryOrderCancelApply(orderId, myApplyInfo?.hanukkahId
                            ?: "").subscribe({
                        FixedToastUtils.show(App.instance,"取消应征")
                        finish()
                    }, {
                        FixedToastUtils.show(App.instance,"取消应征失败，请重试")
                    })
                }
                setNegativeButton("取消") { _, _ -> }
                create()
            }.show()

        }
    }


    private fun initOrderDetail() {
        // LinkedHashMap keeps rows in insertion order, so the order of the assignments below sets
        // the table layout.
        val formMap = LinkedHashMap<String, String?>()
        // Province and city are joined by a space, and city and address with nothing between them;
        // values "P", "C", "Road" become "P CRoad".
        formMap["查档地域"] = "${orderInfo?.enquiryProvince} ${orderInfo?.enquiryCity}${orderInfo?.enquiryAddress}"
        formMap["查档类型"] = orderInfo?.enquiryType ?: ""
        // Price rows appear only for completed statuses, and the received-amount row only when
        // realPrice is non-null.
        if (orderInfo?.orderStatus == 12289 || orderInfo?.orderStatus == 12288) {
            formMap["支付价格"] = "${orderInfo?.price}元"
            if (orderInfo?.realPrice != null) {
                DecimalFormat("0.00")
                formMap["实收金额"] = "${orderInfo?.realPrice}元"
            }
        }
        // Optional text rows are skipped when null or empty.
        if (!TextUtils.isEmpty(orderInfo?.availableMaterial)) {
            formMap["现有资料"] = orderInfo?.availableMaterial
        }
        if (!TextUtils.isEmpty(orderInfo?.specialRequirements)) {
            formMap["特殊要求"] = orderInfo?.specialRequirements
        }
        // The time value stays null when createDate is missing.
        formMap["发单时间"] = orderInfo?.createDate?.let{ DateUtils.formatDateMinute(it) }
        if (orderInfo?.offerPrice != null) {
            formMap["预算金额"] = "${orderInfo?.offerPrice?.formatNumber()}元"
        }
        formMap["详情"] = orderInfo?.detail
        binding.lyForms.fillTable(this, formMap)

        // The second table is built only when an application was decoded. Statuses 4097, 4098 and
        // 8192 show the applicant's own intended price; all other statuses show the order price.
        myApplyInfo?.let{
            val formMap2 = LinkedHashMap<String, String?>()
            when(orderInfo?.orderStatus){
                4097, 4098, 8192 ->{
                    formMap2["意向价格"] =   "${it.price?.formatDecimal()}元"
                }
                else -> {
                    formMap2["支付价格"] = "${orderInfo?.price} 元"
                }
            }

            // Comparing with true makes a null flag read as not included. The transport row is
            // left out entirely when its flag is null.
            formMap2["快递费用"] = if (it.deliveryCostInclude == true) "包含" else "不包含"
            formMap2["复印费用"] = if (it.adminAndReplicationCostInclude == true) "包含" else "不包含"
            if (it.transportationInclude != null) {
                formMap2["交通费用"] = if (it.transportationInclude == true) "包含" else "不包含"
            }
            formMap2["报价说明"] = it.remark
            binding.lyForms2.fillTable(this, formMap2)

        }
    }

    /**
     * Called when the tips dialog is confirmed. For status 8192 it dials the support number; for
     * any other status it opens QuotedPriceActivity with the order id, status and enquiry type.
     * The dialog is dismissed in both cases.
     */
    override fun onTipsClick() {
        val isTelKefu = orderInfo?.orderStatus == 8192
        if (isTelKefu) {
            CommonUtils.callToSb(this,"400-000-0000")
        } else {
            val orderId = orderInfo?.orderId
            val orderStatus = orderInfo?.orderStatus
            QuotedPriceActivity.start(this,orderId, orderStatus, orderInfo?.enquiryType)
        }
        dialog?.dismiss()
    }


    /**
     * Status 8192 wires only btnCancelOrder; every other status wires only btnApply.
     */
    fun setListener() {
        val isTelKefu = orderInfo?.orderStatus == 8192
        if (isTelKefu) {
            binding.btnCancelOrder.setOnClickListener {
                val information = resources.getString(R.string.tips5)
                dialog = ShowTipsDialog.show(this,"已经与对方协商","提示",information,false)

            }
        } else {
            binding.btnApply.setOnClickListener {
                val userIdentity = UserSessionCache.getAuthStatus()
                // A user whose auth status shows face verification is not done goes to the
                // verification page instead of the dialog. A null auth status skips this check.
                if (userIdentity != null && !userIdentity.face) {
                    NewVerificationWebViewActivity.startWithoutFinish(this, "", false, "身份认证")
                    return@setOnClickListener
                }

                val information = resources.getString(R.string.apply_order_tips)
                // Agreeing in this dialog reaches onTipsClick, which opens the quote page.
                dialog = ShowTipsDialog.show(this, "同意", "承诺事项", information, false, "取消")
            }
        }
    }

}
