/*
 * Shows a read-only order that can no longer be applied for. onCreate inflates the binding, parses
 * the orderInfo and creatorUser extras with Gson, and then calls initCreator and initOrderDetail,
 * which only fill views. The screen registers with CacheActivity on creation and calls
 * finishSingleActivity in onDestroy. initCreator hides the progress, phone and risk areas, shows
 * the creator's profile, and leaves the apply button disabled with a fixed message.
 */
package com.quavoria.opportunity.lawyer.otherorder

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.binding.ApplyOrderBinding

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.CooperationApplicant
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.OtherOrderInfo
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils

import extension.DateUtils
import extension.setBoldText as applyNameStyle

import java.util.LinkedHashMap

class CannotApplyOrderActivity : BaseActivity() {
    var orderInfo: OtherOrderInfo? = null
    var applicants: List<CooperationApplicant>? = null
    var creatorUser: OrderBasicUserInfo? = null
    var isApplied = false

    /**
     * Assigned in onCreate before either init method runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ApplyOrderBinding

    @SuppressLint("SetTextI18n")
    private fun initCreator() {
        binding.lyProgress.visibility = View.GONE
        binding.stepsView.setTitle(arrayOf("应征报价", "发单人联系", "发单人付款", "发单人确认"))
        binding.imgPhone.visibility = View.GONE
        binding.riskLy.visibility = View.GONE
        Glide.with(this).load(creatorUser?.avatarUrl).placeholder(R.drawable.icon_default_setting_avatar)
            .into(binding.imgAvatar)
        binding.txtName.applyNameStyle()
        binding.txtName.text = creatorUser?.name
        val city = creatorUser?.city
        // A null or blank city adds nothing; otherwise a bar follows it, so city X and firm Y give
        // "X|Y".
        val cityStr = if (city.isNullOrBlank()) "" else "$city|"
        binding.txtWork.text = cityStr + (creatorUser?.lawFirm ?: "")
        // creatorUser is read when the avatar is tapped, so a null creator passes a null id.
        binding.imgAvatar.setOnClickListener {
            CommonUtils.identityByUserId(this, creatorUser?.hanukkahId)
        }

        binding.imgPhone.setOnClickListener {
            CommonUtils.callToSb(this, creatorUser?.phone)
        }
        binding.btnApply.text = "该订单已被其他律师抢走"
        binding.btnApply.isEnabled = false
    }

    private fun initOrderDetail() {
        // LinkedHashMap keeps insertion order, so the table rows appear in the order they are
        // added below.
        val formFiled = LinkedHashMap<String, String?>()
        formFiled["律师地域"] = "${orderInfo?.province} ${orderInfo?.city}${orderInfo?.address}"
        formFiled["事件类型"] = orderInfo?.orderTypeDescription
        // TextUtils.isEmpty treats null as empty, so the intended-price row is left out for null
        // or empty values and the table has either four or five rows.
        if (!TextUtils.isEmpty(orderInfo?.intentionPrice)) {
            formFiled["意向价格"] = orderInfo?.intentionPrice
        }
        // createDate must be present; a null value throws NullPointerException here.
        formFiled["发单时间"] = DateUtils.formatDateMinute(orderInfo?.createDate!!)
        formFiled["详情"] = orderInfo?.detail

        binding.lyForms.fillTable(this, formFiled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")
        CacheActivity.addActivity(this)
        // Both extras are JSON strings; Gson returns null for a null string, which leaves the
        // field null.
        val stringExtra = intent.getStringExtra("orderInfo")
        val creatorUserStr = intent.getStringExtra("creatorUser")
        orderInfo = Gson().fromJson<OtherOrderInfo>(stringExtra, OtherOrderInfo::class.java)
        creatorUser = Gson().fromJson<OrderBasicUserInfo>(creatorUserStr, OrderBasicUserInfo::class.java)
        initCreator()
        initOrderDetail()


    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the CacheActivity.addActivity call in onCreate.
        CacheActivity.finishSingleActivity(this)
    }
}
