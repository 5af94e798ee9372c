/*
 * Shows the enquiry order's creator its own order. The order comes from the JSON extra
 * "detailInfo", and an optional ad image URL comes from "adUrl". When an ad URL is present, only
 * the ad image is shown and the order form and cancel button are never set up. Otherwise initView
 * fills the form and setListener wires the cancel flow to CancelOrderReasonActivity. The activity
 * is registered with CacheActivity on create and removed on destroy.
 */
package com.quavoria.opportunity.enquirydetail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ActivityCaseAgencyCreateBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.quavoria.core.BaseActivity
import com.quavoria.data.EnquiryOrderInfo
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.util.CacheActivity
import extension.DateUtils
import extension.formatDecimal

/**
 * 查档 - 询价单发单人详情
 */
class CreatorEnquiryOrderDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityCaseAgencyCreateBinding
    private var enquiryOrderInfo: EnquiryOrderInfo? = null

    /**
     * When this is non-empty, it replaces the whole detail display.
     */
    private var adUrl: String? = null//广告图片

    /**
     * Only called on the non-ad path, after enquiryOrderInfo has been parsed.
     */
    fun initView() {
        binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
        val forms = LinkedHashMap<String, String?>()

        // Province and city are separated by a space, while city and address are joined directly.
        forms["查档地域"] = "${enquiryOrderInfo?.enquiryProvince} ${enquiryOrderInfo?.enquiryCity}${enquiryOrderInfo?.enquiryAddress}"
        forms["查档类型"] = enquiryOrderInfo?.enquiryType
        // Optional rows are added only when non-empty, so blank fields produce no table row.
        if (!TextUtils.isEmpty(enquiryOrderInfo?.availableMaterial)) {
            forms["现有资料"] = "${enquiryOrderInfo?.availableMaterial}"
        }
        if (!TextUtils.isEmpty(enquiryOrderInfo?.specialRequirements)) {
            forms["特殊要求"] = "${enquiryOrderInfo?.specialRequirements}"
        }
        forms["发单时间"] = enquiryOrderInfo?.createDate?.let { DateUtils.formatDateMinute(it.toLong()) }
        // The budget row appears only when offerPrice is non-null, shown as the formatDecimal text
        // followed by 元.
        if (null != enquiryOrderInfo?.offerPrice) {
            forms["预算金额"] = "${enquiryOrderInfo?.offerPrice?.formatDecimal()}元"
        }
        forms["详情"] = enquiryOrderInfo?.detail
        binding.lyForms.fillTable(this, forms)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaseAgencyCreateBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        setUpActionBar(true, "订单详情")
        CacheActivity.addActivity(this)
        val orderInfoJson = intent.getStringExtra("detailInfo")
        adUrl = intent.getStringExtra("adUrl")
        enquiryOrderInfo = Gson().fromJson(orderInfoJson, EnquiryOrderInfo::class.java)

        // The return here skips initView and setListener. On the ad path the form stays unfilled
        // and the cancel button has no listener.
        if (!isEmpty(adUrl)) {
            binding.imgFailed.visibility = View.VISIBLE
            Glide.with(this)
                    .load(adUrl)
                    .into(binding.imgFailed)
            return
        }
        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    fun setListener() {
        // The hint becomes visible only on the non-ad path.
        binding.txtHint.visibility = View.VISIBLE
        binding.btnCancel.setOnClickListener {
            val i = Intent(this, CancelOrderReasonActivity::class.java)
            i.putExtra("orderId", enquiryOrderInfo?.orderId)
            // The order id and orderType 1 are passed together, and CancelOrderReasonActivity
            // reads them.
            i.putExtra("orderType", 1)
            startActivity(i)
        }
    }

}
