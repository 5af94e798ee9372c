/*
 * Shows a cooperation order's detail screen to an applicant. It decodes the order, its publisher
 * and the user's own application from JSON intent extras with Gson, then fills the publisher card,
 * the order table and the button states from them. initCreator picks the step indicator, button
 * texts and visibility from orderStatus and isApplied, and initOrderDetail builds the labelled
 * rows. The apply button leads to face verification or to the quote screen, and a pending
 * application can be cancelled through a confirmation dialog whose request closes the screen on
 * success. Auth status is checked in onCreate and again on every resume.
 */
package com.quavoria.opportunity.lawyer.caseagency

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import college.web.CollegeCommonWebViewActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UrlConstant
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CooperationApplicant
import com.quavoria.data.CooperationOderInfo
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.user.LoginActivity
import com.quavoria.user.authentication.NewVerificationWebViewActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import extension.setBoldText as bold
import app.binding.ApplyOrderBinding

class ApplyOrderDetailActivity : BaseActivity() {

    private lateinit var binding: ApplyOrderBinding

    /**
     * Set in onCreate from intent extras; Gson returns null for a missing extra, so every later
     * read goes through safe calls.
     */
    private var cooperationOrderInfo: CooperationOderInfo? = null
    var creatorUser: OrderBasicUserInfo? = null
    private var myApplyInfo: CooperationApplicant? = null
    var userIdentity: UserIdentityInfo? = null
    /**
     * Read from the "isApplied" extra with default false; it only gates the pending-application
     * branch in initCreator.
     */
    var isApplied: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with finishSingleActivity in onDestroy, so the two calls must stay together.
        CacheActivity.addActivity(this)

        setUpActionBar(true, "订单详情")

        val orderInfo = intent.getStringExtra("orderInfo")
        val creatorInfo = intent.getStringExtra("creatorUser")
        val applyInfo = intent.getStringExtra("myApplyInfo")
        isApplied = intent.getBooleanExtra("isApplied", false)
        cooperationOrderInfo = Gson().fromJson(orderInfo, CooperationOderInfo::class.java)
        creatorUser = Gson().fromJson(creatorInfo, OrderBasicUserInfo::class.java)
        myApplyInfo = Gson().fromJson(applyInfo, CooperationApplicant::class.java)

        userIdentity = UserSessionCache.getUserIdentity()

        // The fields above and isApplied must be set before these calls, because initCreator and
        // initOrderDetail read them only once.
        initCreator()
        initOrderDetail()
        setListener()
        CommonRequestUtils.checkAuthStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    override fun onResume() {
        super.onResume()
        CommonRequestUtils.checkAuthStatus()
        getUserIdentity()
    }

    fun setListener() {
        binding.btnApply.setOnClickListener {
            // A null auth status skips verification and opens the quote screen directly;
            // verification is forced only when a status exists and face is false.
            val authStatus = UserSessionCache.getAuthStatus()
            // Face verification still missing: send the user to identity verification first
            if (authStatus != null && !authStatus.face) {
                NewVerificationWebViewActivity.startWithoutFinish(this, "", false, "身份认证")
            } else {
                val intent = Intent(this, ApplyQuotePriceActivity::class.java)
                intent.putExtra("orderId", cooperationOrderInfo?.orderId)
                // orderStatus is sent as the fixed value 4096, whatever the order's real status
                // is.
                intent.putExtra("orderStatus", 4096)
                startActivity(intent)
            }
        }
    }

    private fun cancelApplyOrder() {
        // With no order id the dialog is never shown.
        val orderId = cooperationOrderInfo?.orderId ?: return
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("确认取消应征该订单?")
        builder.setPositiveButton("确定") { dialog, which ->
            RestClient.get().caseAgencyOrderCancelApply(orderId, myApplyInfo?.hanukkahId ?: "")
                .subscribe({
                    FixedToastUtils.show(App.instanceDelegate, "取消应征")
                    finish()

                }, {
                    FixedToastUtils.show(App.instanceDelegate, "取消应征失败")
                })
        }
        // The negative button only closes the dialog.
        builder.setNegativeButton("取消") { dialog, which -> }
        builder.create().show()
    }

    @SuppressLint("SetTextI18n")
    private fun initCreator() {
        binding.stepsView.setTitle(arrayOf("应征报价", "发单人联系", "发单人付款", "发单人确认"))
        // The phone icon is hidden by default and shown again only for the finished statuses
        // below.
        binding.imgPhone.visibility = View.GONE

        // Finished order: applying is disabled and the publisher's phone is shown
        if (cooperationOrderInfo?.orderStatus == 12289 || cooperationOrderInfo?.orderStatus == 12288) {
            binding.btnApply.text = "您已完成此订单"
            binding.btnApply.isEnabled = false
            binding.stepsView.setStepFour()
            binding.imgPhone.visibility = View.VISIBLE
            binding.riskLy.visibility = View.GONE
        }
        // Already applied: waiting for the publisher, the application can still be cancelled
        if (isApplied) {
            if (cooperationOrderInfo?.orderStatus == 4097) {
                binding.stepsView.setStepTwo()
                binding.btnApply.text = "您已应征，请耐心等待发单人联系"
                binding.btnApply.isEnabled = false
                binding.btnCancelOrder.visibility = View.VISIBLE
                binding.btnCancelOrder.text = "取消应征"
                binding.riskLy.visibility = View.GONE
            }
        }


        Glide.with(this).load(creatorUser?.avatarUrl)
            .placeholder(R.drawable.icon_default_setting_avatar)
            .into(binding.imgAvatar)
        binding.txtName.bold()
        binding.txtName.text = creatorUser?.name
        // toString runs only when the whole chain is non-null; otherwise null is set and the count
        // shows as empty text.
        binding.publishOrderCount.text = creatorUser?.orderNum?.orderTotalNum?.toString()
        binding.cancelOrderCount.text = creatorUser?.orderNum?.orderCancelNum?.toString()
        binding.completeOrderCount.text = creatorUser?.orderNum?.orderSuccessNum?.toString()

        // Only the value 3 shows the badge; any other value, including null, hides it.
        if (creatorUser?.authenticationStatus == 3) {
            binding.isLawyer.visibility = View.VISIBLE
        } else {
            binding.isLawyer.visibility = View.GONE
        }
        binding.txtWork.text = creatorUser?.lawFirm
        binding.imgAvatar.setOnClickListener {
            CommonUtils.identityByUserId(this, creatorUser?.hanukkahId)
        }

        binding.imgPhone.setOnClickListener {
            CommonUtils.callToSb(this, creatorUser?.phone)
        }

        binding.btnCancelOrder.setOnClickListener {
            cancelApplyOrder()
        }

        binding.complain.setOnClickListener {
            // Logged-out users are sent to login; otherwise the complaint URL is built from the
            // publisher id, the order id and the fixed type 2.
            if (UserSessionCache.isLoggedOut()) {
                LoginActivity.launch(this)
            } else {
                val url = UrlConstant.getComplaintsUrl(creatorUser?.hanukkahId, cooperationOrderInfo?.orderId, 2)
                CollegeCommonWebViewActivity.launch(this, url, "投诉")
            }
        }
    }

    private fun initOrderDetail() {
        // mutableMapOf keeps insertion order, so iterating the map follows the order in which the
        // rows are added here.
        val orderInfoAttributesMap = mutableMapOf<String, String?>()
        orderInfoAttributesMap["标的额"] = cooperationOrderInfo?.subjectMatterAmount
        orderInfoAttributesMap["案件类型"] = cooperationOrderInfo?.businessLabel
        // For province "A", city "B" and address "C" the row reads "A BC"; with all three null it
        // is a single space.
        orderInfoAttributesMap["律师地域"] = "${cooperationOrderInfo?.province ?: ""} ${cooperationOrderInfo?.city ?: ""}${cooperationOrderInfo?.address ?: ""}"
        orderInfoAttributesMap["案源费"] = cooperationOrderInfo?.caseReferralPercentage
        orderInfoAttributesMap["案件详情"] = cooperationOrderInfo?.detail

        // While the application is pending, also show the applicant's own quote
        if (cooperationOrderInfo?.orderStatus == 4097) {
            myApplyInfo?.let {
                orderInfoAttributesMap["收费标准"] = it.chargeStandard
                orderInfoAttributesMap["报价说明"] = it.remark
            }
        }

        binding.lyForms.fillTable(this, orderInfoAttributesMap)
    }
}
