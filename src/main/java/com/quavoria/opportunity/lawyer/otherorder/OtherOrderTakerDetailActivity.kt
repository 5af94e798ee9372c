/*
 * Shows an order's detail screen to a user who may take it on: the order, its publisher and, if
 * the user has already applied, their own quote. onCreate parses the order, publisher and the
 * user's application from JSON intent extras, then builds the publisher panel, the detail table
 * and the apply button, in that order. The flag isApplied and orderStatus together set the step
 * indicator and which buttons are enabled or shown. The apply button either shows a tips dialog or
 * sends the user to identity verification or the quote page, and cancelling an application calls
 * the server and closes the screen.
 */
package com.quavoria.opportunity.lawyer.otherorder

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
import com.quavoria.data.CooperationApplicant
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.OtherOrderInfo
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
import extension.setBoldText as bold
import extension.formatDecimal

class OtherOrderTakerDetailActivity : BaseActivity(), TipsDialogFragment.TipsOnclickListener {

    private lateinit var binding: ApplyOrderBinding

    var orderInfo: OtherOrderInfo? = null
    var creatorUser: OrderBasicUserInfo? = null
    var applicants: List<CooperationApplicant>? = null
    /**
     * The user's own application, if any; it supplies the id sent when cancelling and the quote
     * rows in the detail table.
     */
    private var myApplyInfo: CooperationApplicant? = null
    /**
     * Read from the intent; when false, initCreator leaves the step indicator and buttons as the
     * layout defines them.
     */
    var isApplied = false
    /**
     * Kept so that onTipsClick can dismiss the dialog that setListener opened.
     */
    var dialog: TipsDialogFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")
        CacheActivity.addActivity(this)
        // Each extra is a JSON string; Gson returns null for a null string, so a missing extra
        // leaves its field null. All three fields must be parsed before the init calls below,
        // which read them.
        val orderInfoString = intent.getStringExtra("orderInfo")
        val creatorUserString = intent.getStringExtra("creatorUser")
        val myApplyInfoString = intent.getStringExtra("myApplyInfo")
        isApplied = intent.getBooleanExtra("isApplied", false)
        orderInfo = Gson().fromJson(orderInfoString, OtherOrderInfo::class.java)
        creatorUser = Gson().fromJson(creatorUserString, OrderBasicUserInfo::class.java)
        myApplyInfo = Gson().fromJson(myApplyInfoString, CooperationApplicant::class.java)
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
        // This runs on every return to the foreground, not only on first creation.
        CommonRequestUtils.checkAuthStatus()
        getUserIdentity()
    }

    /**
     * Callback from the tips dialog: it places a call, then closes the dialog held in the field.
     */
    override fun onTipsClick() {
        CommonUtils.callToSb(this,"400-000-0000")
        dialog?.dismiss()
    }

    private fun cancelApplyOrder() {
        // With no orderId nothing happens, so the confirmation dialog never appears.
        orderInfo?.orderId?.let {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("确认取消应征该订单?")
            builder.setPositiveButton("确定") { _, _ ->
                RestClient.get().opportunityOrderCancelApply(it,myApplyInfo?.hanukkahId ?: "").subscribe({
                    FixedToastUtils.show(App.instance,"取消应征")
                    finish()
                },{ FixedToastUtils.show(App.instance,"取消应征失败，请重试") })
            }
            // The negative button only closes the dialog.
            builder.setNegativeButton("取消") { _, _ -> }
            builder.create().show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initCreator() {
        binding.apply {
            stepsView.setTitle(arrayOf("应征报价","发单人联系","发单人付款","发单人确认"))
            imgPhone.visibility = View.GONE
            // 订单状态: 4097/4098 已应征, 8192 协商中, 12288/12289 已完成
            if (isApplied){
                if (orderInfo?.orderStatus == 4097||
                    orderInfo?.orderStatus == 4098){
                    stepsView.setStepTwo()
                    btnApply.text = "您已应征，请耐心等待发单人联系"
                    btnApply.isEnabled = false
                    // The cancel button is shown only in the pending state, so cancelApplyOrder
                    // can be reached only from here.
                    btnCancelOrder.visibility = View.VISIBLE
                    btnCancelOrder.text = "取消应征"
                    riskLy.visibility =View.GONE
                }else if (orderInfo?.orderStatus == 8192){
                    btnApply.text = "联系示例公司"
                    stepsView.setStepThree()
                    // imgPhone is hidden above and shown again only for the negotiating and
                    // completed states.
                    imgPhone.visibility = View.VISIBLE
                    riskLy.visibility =View.GONE
                }else if (orderInfo?.orderStatus == 12289||
                    orderInfo?.orderStatus == 12288){
                    stepsView.setStepFour()
                    btnApply.text = "您已完成此订单"
                    btnApply.isEnabled = false
                    imgPhone.visibility = View.VISIBLE
                    riskLy.visibility =View.GONE
                }

            }
            Glide.with(this@OtherOrderTakerDetailActivity)
                .load(creatorUser?.avatarUrl)
                .placeholder(R.drawable.icon_default_setting_avatar)
                .into(imgAvatar)

            txtName.bold()
            txtName.text = creatorUser?.name
            publishOrderCount.text = creatorUser?.orderNum?.orderTotalNum?.toString()
            cancelOrderCount.text = creatorUser?.orderNum?.orderCancelNum?.toString()
            completeOrderCount.text = creatorUser?.orderNum?.orderSuccessNum?.toString()
            // Only authenticationStatus 3 shows the isLawyer view; any other value or a null user
            // hides it.
            if (creatorUser?.authenticationStatus == 3){
                isLawyer.visibility = View.VISIBLE
            }else{
                isLawyer.visibility = View.GONE
            }
            txtWork.text = creatorUser?.lawFirm
            imgPhone.setOnClickListener {
                CommonUtils.callToSb(this@OtherOrderTakerDetailActivity,creatorUser?.phone)
            }
            imgAvatar.setOnClickListener {
                CommonUtils.identityByUserId(this@OtherOrderTakerDetailActivity, creatorUser?.hanukkahId)
            }
            btnCancelOrder.setOnClickListener {
                cancelApplyOrder()
            }
            complain.setOnClickListener {
                // A logged-out user is sent to login and the complaint page is not opened.
                if (UserSessionCache.isLoggedOut()) {
                    LoginActivity.launch(this@OtherOrderTakerDetailActivity)
                    return@setOnClickListener
                }
                // The complaint URL is built from the publisher's id, the order id and the fixed
                // argument 4.
                val url = UrlConstant.getComplaintsUrl(
                    creatorUser?.hanukkahId,
                    orderInfo?.orderId,
                    4
                )
                CollegeCommonWebViewActivity.launch(this@OtherOrderTakerDetailActivity, url, "投诉")
            }
        }
    }

    private fun initOrderDetail() {
        // LinkedHashMap keeps rows in insertion order, so the table lists them in the order they
        // are added below; reusing a key overwrites its row.
        val map: MutableMap<String, String?> = LinkedHashMap()
        // Province and city are separated by a space, but city and address are joined without one:
        // province "A", city "B", address "C" gives "A BC".
        map["协作地域"] = "${orderInfo?.province} ${orderInfo?.city}${orderInfo?.address}"
        map["协作类型"] = orderInfo?.orderTypeDescription
        if (!TextUtils.isEmpty(orderInfo?.intentionPrice)){
            map["意向价格"] = orderInfo?.intentionPrice
        }
        // createDate is required; a null value throws NullPointerException and stops onCreate.
        map["发单时间"] = DateUtils.formatDateMinute(orderInfo?.createDate!!)
        // Price and realPrice rows appear only when positive, so price 0 is omitted and price 150
        // shows "150元".
        orderInfo?.price?.takeIf { it > 0 }?.let {
            map["支付金额"] = "${it}元"
        }
        orderInfo?.realPrice?.takeIf { it > 0 }?.let {
            map["实收金额"] = "${it}元"
        }
        // offerPrice is shown whenever it is non-null, zero included, and passes through
        // formatDecimal.
        orderInfo?.offerPrice?.let {
            map["预算金额"] = "${formatDecimal(it)}元"
        }
        map["详情"] = orderInfo?.detail
        // Quote rows appear only for 4097 and 8192, not for 4098, and only when an application was
        // passed in.
        if (orderInfo?.orderStatus == 4097 || orderInfo?.orderStatus == 8192){
            if (myApplyInfo != null){
                map["价格"] = "${myApplyInfo?.chargeStandard}元"
                map["快递费用"] = if (myApplyInfo?.deliveryCostInclude == true)"包含" else "不包含"
                map["复印费用"] = if (myApplyInfo?.adminAndReplicationCostInclude == true)"包含" else "不包含"
                map["交通费用"] = if (myApplyInfo?.transportationInclude == true)"包含" else "不包含"
                map["报价说明"] = myApplyInfo?.remark
            }
        }
        // For completed orders the remark row is added even when myApplyInfo is null.
        if (orderInfo?.orderStatus == 12289 || orderInfo?.orderStatus == 12288){
            if (myApplyInfo != null){
                map["价格"] = "${myApplyInfo?.chargeStandard}元"
                map["快递费用"] = if (myApplyInfo?.deliveryCostInclude == true)"包含" else "不包含"
                map["复印费用"] = if (myApplyInfo?.adminAndReplicationCostInclude == true)"包含" else "不包含"
                map["交通费用"] = if (myApplyInfo?.transportationInclude == true)"包含" else "不包含"
            }
            map["报价说明"] = myApplyInfo?.remark
        }
        binding.lyForms.fillTable(this, map)
    }

    fun setListener(){
        binding.apply {
            btnApply.setOnClickListener {
                // While negotiating, the button opens a tips dialog instead of the quote flow and
                // keeps it in the dialog field.
                if (orderInfo?.orderStatus == 8192){
                    val tips = resources.getString(R.string.tips5)
                    dialog = ShowTipsDialog.show(this@OtherOrderTakerDetailActivity,"已经与对方协商","提示",tips,false)
                }else{
                    val authStatus = UserSessionCache.getAuthStatus()
                    // When the cached auth status is null the face check is skipped and the quote
                    // page opens directly.
                    if (authStatus != null) {
                        if (!authStatus.face) {
                            NewVerificationWebViewActivity.startWithoutFinish(
                                this@OtherOrderTakerDetailActivity,
                                "",
                                false,
                                "身份认证"
                            )
                            return@setOnClickListener
                        }
                    }
                    // Opens the quote page with the order id, the fixed value 4096 and the order
                    // type description.
                    OtherOrderQuotePriceActivity.start(this@OtherOrderTakerDetailActivity,orderInfo?.orderId,4096,orderInfo?.orderTypeDescription)
                }
            }
        }
    }
}
