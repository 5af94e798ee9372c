/*
 * Shows a read-only order detail screen for a case order that can no longer be applied for.
 * onCreate turns two JSON string extras into the order and its creator with Gson, then fills the
 * creator header and the order field table from them. The screen registers itself with
 * CacheActivity when created and is removed again in onDestroy, so those two calls stay paired.
 */
package com.quavoria.opportunity.lawyer.caseagency

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ApplyOrderBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CooperationOderInfo
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.UserIdentityInfo
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils

class CannotApplyCaseAgencyActivity : BaseActivity() {
    private var cooperationOrderInfo: CooperationOderInfo? = null
    var userIdentity: UserIdentityInfo? = null
    var creatorUser: OrderBasicUserInfo? = null
    private lateinit var binding: ApplyOrderBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CacheActivity.addActivity(this)
        setUpActionBar(true, "订单详情")
        // Both extras are JSON strings; when one is absent Gson returns null for it, and every
        // later read goes through ?. so the views show empty text instead of failing.
        val serializable = intent.getStringExtra("orderInfo")
        val serializable1 = intent.getStringExtra("creatorUser")
        val gson = Gson()
        cooperationOrderInfo = gson.fromJson(serializable, CooperationOderInfo::class.java)
        creatorUser = gson.fromJson(serializable1, OrderBasicUserInfo::class.java)
        userIdentity = UserSessionCache.getUserIdentity()
        initCreator()
        initOrderDetail()
    }

    private fun initCreator() {

        // The phone icon is hidden further down, so its click listener can't be reached while it
        // stays hidden.
        binding.riskLy.visibility = View.GONE
        binding.lyProgress.visibility = View.GONE
        binding.stepsView.setTitle(
            arrayOf(
                "应征报价",
                "发单人联系",
                "发单人付款",
                "发单人确认"
            )
        )
        binding.imgPhone.visibility = View.GONE
        Glide.with(this)
            .load(creatorUser?.avatarUrl)
            .placeholder(R.drawable.icon_default_setting_avatar)
            .into(binding.imgAvatar)
        binding.txtName.text = creatorUser?.name
        // Joins city and law firm, e.g. "A" and "B" give "A|B"; with only a law firm the text
        // starts with the separator, "|B".
        val stringBuilder = StringBuffer()
        if (!TextUtils.isEmpty(creatorUser?.city)){
            stringBuilder.append(creatorUser?.city)
        }
        if (!TextUtils.isEmpty(creatorUser?.lawFirm)){
            stringBuilder.append("|"+creatorUser?.lawFirm)
        }
        binding.txtWork.text = stringBuilder.toString()
        binding.imgAvatar.setOnClickListener{
            CommonUtils.identityByUserId(this,creatorUser?.hanukkahId)
        }
        binding.imgPhone.setOnClickListener { CommonUtils.callToSb(this, creatorUser?.phone) }
        // The apply button is fixed text and permanently disabled.
        binding.btnApply.text = "该订单已被其他律师抢走"
        binding.btnApply.isEnabled =false
    }

    private fun initOrderDetail() {
        // mutableMapOf keeps insertion order, so table rows appear in the order added below.
        val values = mutableMapOf<String, String?>()
        values["标的额"] = cooperationOrderInfo?.subjectMatterAmount
        values["案件类型"] = cooperationOrderInfo?.businessLabel
        // String templates print a null field as "null", e.g. province null, city "X", address "Y"
        // gives "null XY".
        values["律师地域"] = "${cooperationOrderInfo?.province} ${cooperationOrderInfo?.city}${cooperationOrderInfo?.address}"
        values["案源费"] = cooperationOrderInfo?.caseReferralPercentage
        values["案件详情"] = cooperationOrderInfo?.detail

        binding.lyForms.fillTable(this, values)
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }
}
