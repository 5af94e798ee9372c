/*
 * Shows an enquiry order that another lawyer has already taken, read-only, for the lawyer viewing
 * it. onCreate parses the order and its creator from the JSON extras "orderInfo" and
 * "creatorUser". It then fills the creator card in initCreator and the order table in
 * initOrderDetail. The activity is registered with CacheActivity on create and removed on destroy.
 */
package com.quavoria.opportunity.enquirydetail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ApplyOrderBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.EnquiryOrderInfo
import com.quavoria.data.OrderBasicUserInfo
import com.quavoria.data.UserIdentityInfo
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonUtils
import extension.DateUtils

/**
 * 查档 - 询价单已被其他律师抢走时的订单详情
 */
class CannotApplyEnquiryActivity : BaseActivity() {

    /**
     * Inflated in onCreate before initCreator and initOrderDetail run, and both of them depend on
     * it.
     */
    private lateinit var binding: ApplyOrderBinding

    /**
     * Gson returns null for a null JSON string, so a missing extra leaves this null. The safe
     * calls below then show empty text or the placeholder avatar.
     */
    var orderInfo: EnquiryOrderInfo? = null
    var creatorUser: OrderBasicUserInfo? = null
    var userIdentity: UserIdentityInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyOrderBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        setUpActionBar(true, "订单详情")
        // Paired with finishSingleActivity in onDestroy, so each instance is tracked only while it
        // is alive.
        CacheActivity.addActivity(this)
        val orderInfoJson = intent.getStringExtra("orderInfo")
        val creatorUserJson = intent.getStringExtra("creatorUser")
        orderInfo = Gson().fromJson(orderInfoJson, EnquiryOrderInfo::class.java)
        creatorUser = Gson().fromJson(creatorUserJson, OrderBasicUserInfo::class.java)
        // Must run after both Gson parses, because both init methods read the parsed fields.
        initCreator()
        initOrderDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    // 初始化发单人
    private fun initCreator() {
        // The progress area, phone icon and risk area are hidden because the order can no longer
        // be taken.
        binding.lyProgress.visibility = View.GONE
        binding.stepsView.setTitle(arrayOf("应征报价", "发单人联系", "发单人付款", "发单人确认"))

        binding.imgPhone.visibility = View.GONE
        binding.riskLy.visibility = View.GONE

        Glide.with(this)
                .load(creatorUser?.avatarUrl)
                .placeholder(R.drawable.icon_default_setting_avatar)
                .into(binding.imgAvatar)
        binding.txtName.text = creatorUser?.name
        // Builds the "city|lawFirm" line. For example, city "杭州" with firm "某所" gives "杭州|某所". An
        // empty city with that firm gives "|某所", and an empty firm gives just the city.
        val stringBuffer = StringBuffer()
        if (!TextUtils.isEmpty(creatorUser?.city)) {
            stringBuffer.append(creatorUser?.city)
        }
        if (!TextUtils.isEmpty(creatorUser?.lawFirm)) {
            stringBuffer.append("|").append(creatorUser?.lawFirm)
        }

        binding.txtWork.text = stringBuffer.toString()
        // This listener is still attached even though imgPhone was hidden above, so it only fires
        // if the icon is shown again.
        binding.imgPhone.setOnClickListener {
            CommonUtils.callToSb(this, creatorUser?.phone)
        }
        binding.imgAvatar.setOnClickListener { CommonUtils.identityByUserId(this, creatorUser?.hanukkahId) }

        // The apply button is disabled and relabelled, so the page stays view-only.
        binding.btnApply.text = "该订单已被其他律师抢走"
        binding.btnApply.isEnabled = false
    }

    // 初始化订单详情
    private fun initOrderDetail() {
        // LinkedHashMap keeps insertion order, so fillTable shows the rows in the order they are
        // put here.
        val forms = LinkedHashMap<String, String?>()
        // City and address are joined with no separator.
        forms["查档地域"] = "${orderInfo?.enquiryCity}${orderInfo?.enquiryAddress}"
        forms["查档类型"] = orderInfo?.enquiryType
        forms["现有资料"] = orderInfo?.availableMaterial
        forms["特殊要求"] = orderInfo?.specialRequirements
        // Left empty when orderInfo or createDate is missing.
        forms["发单时间"] = orderInfo?.createDate?.let { DateUtils.formatDateMinute(it.toLong()) }
        forms["详情"] = orderInfo?.detail
        binding.lyForms.fillTable(this, forms)
    }

}
