/*
 * Shows one order's details from JSON Intent extras: a step bar, an action button, the creator's
 * profile card and two field tables. onCreate decodes the extras and the apply state into fields,
 * then calls initCreator, initOrderDetail and setListener in turn, since all three read those
 * fields. initCreator picks the step and button text from applyState combined with orderStatus,
 * and its later status 16384 check overrides whatever the state branch set. The activity registers
 * itself with CacheActivity on create and passes itself to finishSingleActivity on destroy.
 */
package com.quavoria.opportunity.wusonglegal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.QuavoriaOrderApplicant
import com.quavoria.data.QuavoriaOrderInfo
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import app.binding.ApplyOrderBinding
import extension.applyTextStyle

//我对外发布的订单
class QuavoRiaCreatorOrderActivity: BaseActivity() {
    var creatorUser: OrderBasicUserInfo? = null //请求用户信息（发单人）
    private var takerUser: QuavoriaOrderApplicant? = null // 抢单律师信息
    private var myApplyInfo: QuavoriaOrderApplicant? = null
    /**
     * Copied from the "isApplied" extra. Value 2 also occurs: initCreator handles it like 1, and
     * initOrderDetail then shows takerUser's quote instead of myApplyInfo.
     */
    private var applyState = 0 //是否报过价，0未报价，1已报价，3已被抢
    private var quavoriaOrderInfo: QuavoriaOrderInfo? = null
    private lateinit var binding : ApplyOrderBinding

    private fun initCreator() {
       //步骤条内容
        binding.stepsView.setTitle(arrayOf("应征报价", "发单人联系", "发单人确认", "已完成"))
        binding.imgPhone.visibility = View.GONE

        val creatorId = creatorUser?.hanukkahId
        val loginUser = UserSessionCache.getLoginUserInfo()
        // Kotlin == on two nulls is true, so with no creator id and no logged-in user the button
        // is hidden as well.
        if (creatorId == loginUser?.hanukkahUserId) {
            binding.btnApply.visibility = View.GONE
        }
        //操作按钮判断
        when (applyState) {
            // With no quote yet, only statuses 4098, 8192, 12289 and 12288 change the screen: the
            // steps and risk layout are hidden and the button is disabled with the taken message.
            // Any other status keeps the default layout.
            0 -> {
                when (quavoriaOrderInfo?.orderStatus) {
                    4098, 8192,
                    12289, 12288 -> {
                        binding.stepsView.visibility = View.GONE
                        binding.btnApply.text = "该订单已被其他律师抢走"
                        binding.btnApply.isEnabled = false
                        binding.riskLy.visibility = View.GONE
                    }
                }
            } 1, 2 -> {
                // The step bar advances by status. 4097 or 4098 gives step two, 8192 gives step
                // three, and 12289 or 12288 gives step four. For example, state 1 with status 8192
                // shows step three and a disabled button. Other statuses keep the defaults.
                when (quavoriaOrderInfo?.orderStatus) {
                    4097, 4098 -> {//已报价
                        binding.stepsView.setStepTwo()
                        binding.btnApply.text = "您已应征，请耐心等待发单人联系"
                        binding.btnApply.isEnabled = false
                        binding.riskLy.visibility = View.GONE
                    }
                    8192 -> {
                        binding.stepsView.setStepThree()
                        binding.btnApply.text = "发单人已确认您为接单律师"
                        binding.btnApply.isEnabled = false
                        binding.riskLy.visibility = View.GONE
                    }
                    12289,
                    12288 -> {//已完成
                        binding.stepsView.setStepFour()
                        binding.btnApply.text = "您已完成此订单"
                        binding.btnApply.isEnabled = false
                        binding.riskLy.visibility = View.GONE
                    }
                }

            } 3 -> { //抢单
                binding.stepsView.visibility = View.GONE
                binding.btnApply.text = "该订单已被其他律师抢走"
                binding.btnApply.isEnabled = false
                binding.riskLy.visibility = View.GONE
            }
            else -> {}
        }

        // This runs after the state branch, so it overrides it. For example, state 1 with status
        // 8192 first sets step three, but status 16384 in any state ends with the steps hidden and
        // the button disabled showing the revoked text.
        if (quavoriaOrderInfo?.orderStatus == 16384) {
            binding.stepsView.visibility = View.GONE
            binding.btnApply.text = "订单已被撤销"
            binding.btnApply.isEnabled = false
            binding.riskLy.visibility = View.GONE
        }
        // The placeholder drawable is shown while the avatar loads.
        Glide.with(this)
                .load(creatorUser?.avatarUrl)
                .placeholder(R.drawable.icon_default_setting_avatar)
                .into(binding.imgAvatar)

        binding.txtName.applyTextStyle()
        binding.txtName.text = creatorUser?.name
        // A null creator, orderNum or count makes the whole chain null, so the TextView shows
        // empty text.
        binding.publishOrderCount.text = creatorUser?.orderNum?.orderTotalNum?.toString()
        binding.cancelOrderCount.text = creatorUser?.orderNum?.orderCancelNum?.toString()
        binding.completeOrderCount.text = creatorUser?.orderNum?.orderSuccessNum?.toString()

        // Any status other than 3, including a null creator, hides the badge.
        if (creatorUser?.authenticationStatus == 3) { //已认证的律师
            binding.isLawyer.visibility = View.VISIBLE
        } else {
            binding.isLawyer.visibility = View.GONE
        }

        binding.txtWork.text = creatorUser?.lawFirm
        // The creator id is passed even when null; what identityByUserId does with it is up to
        // CommonUtils.
        binding.imgAvatar.setOnClickListener { v -> CommonUtils.identityByUserId(this@QuavoRiaCreatorOrderActivity, creatorUser?.hanukkahId) }
    }

    private fun initOrderDetail() {
        // LinkedHashMap keeps insertion order, so the table rows appear in the order they are
        // added here.
        val forms1 = LinkedHashMap<String, String?>()

        // A space separates province and city, and the address is appended with no separator,
        // omitted when null or empty. For example, "P", "C" and "A" give "P CA".
        forms1["律师地域"] = "${quavoriaOrderInfo?.province} ${quavoriaOrderInfo?.city}${if (TextUtils.isEmpty(quavoriaOrderInfo?.address)) "" else quavoriaOrderInfo?.address}"

        forms1["订单类型"] =quavoriaOrderInfo?.subOrderTypeName
        forms1["需求详情"] = quavoriaOrderInfo?.detail
        if (!TextUtils.isEmpty(quavoriaOrderInfo?.quotationPrice)) {
            forms1["意向价格"] = quavoriaOrderInfo?.quotationPrice
        }

        // isEmpty() == false is false for a null requirement, so the row appears only when the
        // text is non-null and non-empty.
        if (quavoriaOrderInfo?.requirement?.isEmpty() == false) {
            forms1["律师要求"] = quavoriaOrderInfo?.requirement
        }
        binding.lyForms.fillTable(this,forms1)
        // Both branches use the same labels. State 1 takes the quote from myApplyInfo and state 2
        // from takerUser. Other states, or a null source, leave lyForms2 unfilled.
        when (applyState) {
            1 -> {
                if (myApplyInfo != null) {
                    val forms2 = LinkedHashMap<String, String?>()
                    forms2["我的报价"] = myApplyInfo?.chargeStandard
                    forms2["报价说明"] = myApplyInfo?.remark
                  binding.lyForms2.fillTable(this,forms2)
                }
            }
            2 -> {
                if (takerUser != null) {
                    val forms2 = LinkedHashMap<String, String?>()
                    forms2["我的报价"] = takerUser?.chargeStandard
                    forms2["报价说明"] = takerUser?.remark
                   binding.lyForms2.fillTable(this,forms2)
                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = ApplyOrderBinding.inflate(layoutInflater)
         setContentView(binding.root)
        setUpActionBar(true, "订单详情")
        // Each extra is JSON written by QuavoRiaLegalPortalActivity under these keys. Gson returns
        // null for null input, so a missing extra leaves the field null.
        val orderJson = intent.getStringExtra("orderInfo")
        val userJson = intent.getStringExtra("creatorUser")
        val userJson2 = intent.getStringExtra("takerUser")
        val myApplyInfoJson = intent.getStringExtra("myApplyInfo")
        // A missing extra gives 0, which is treated as not yet quoted.
        applyState = intent.getIntExtra("isApplied", 0)
        CacheActivity.addActivity(this)
        quavoriaOrderInfo = Gson().fromJson(orderJson, QuavoriaOrderInfo::class.java)
        creatorUser = Gson().fromJson(userJson, OrderBasicUserInfo::class.java)
        takerUser = Gson().fromJson(userJson2, QuavoriaOrderApplicant::class.java)
        myApplyInfo = Gson().fromJson(myApplyInfoJson, QuavoriaOrderApplicant::class.java)
        // These calls must follow the decoding above, because each one reads the fields set from
        // the extras.
        initCreator()
        initOrderDetail()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the CacheActivity.addActivity call in onCreate.
        CacheActivity.finishSingleActivity(this)
    }


    fun setListener() {
        // The click handler only runs while the button is enabled, and initCreator disables it in
        // many states. Status 8192 dials a fixed number through CommonUtils.callToSb. Any other
        // status opens the quote screen with the orderId and an orderStatus of 4096, and does so
        // only when orderId is non-null.
        binding.btnApply.setOnClickListener {
                    val orderStatus = quavoriaOrderInfo?.orderStatus
                    if (orderStatus == 8192) { // 订单被抢
                        CommonUtils.callToSb(this, "400-000-0000")
                    } else { //报价
                            val orderId = quavoriaOrderInfo?.orderId
                            orderId?.let {
                               Intent(this, QuavoRiaOrderQuotePriceActivity::class.java).also {
                                    it.putExtra("orderId", orderId)
                                    it.putExtra("orderStatus", 4096)
                                    startActivity(it)
                                }
                            }

                    }
                }

    }
}
