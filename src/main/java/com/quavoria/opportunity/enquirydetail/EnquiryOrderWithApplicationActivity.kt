/*
 * Shows one enquiry order together with the people who have applied for it. onCreate inflates the
 * view binding and parses the order and applicant list from JSON intent extras with Gson. Only
 * after that does initView run: it sets the step titles, builds the label/value form table, and
 * lays out an overlapping avatar row. setListener then wires two buttons that pass the order id on
 * to the applicant-list and cancel-reason screens. The activity registers with CacheActivity on
 * create and deregisters on destroy.
 */
package com.quavoria.opportunity.enquirydetail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.ActivityOpportunityOrderWithApplicantsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.Applicant
import com.quavoria.data.EnquiryOrderInfo
import com.quavoria.opportunity.order.ApplicantsActivity
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.util.CacheActivity
import extension.DateUtils
import extension.formatDecimal
import com.quavoria.util.DensityUtil
import java.util.LinkedHashMap

class EnquiryOrderWithApplicationActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView or any listener reads it.
     */
    private lateinit var binding: ActivityOpportunityOrderWithApplicantsBinding

    private var orderInfo: EnquiryOrderInfo? = null

    /**
     * Starts empty and is replaced in onCreate. It becomes null if the extra is absent, because
     * Gson returns null for null JSON; initApplication then draws nothing.
     */
    private var applicantInfo: List<Applicant>? = emptyList()

    @SuppressLint("SetTextI18n")
    private fun initApplication() {
        applicantInfo?.let { list ->
            // Show at most five avatars; the count text still uses the full list
            val displayList: List<Applicant> = if (list.size >= 5) {
                list.subList(0, 5)
            } else {
                list
            }
            binding.applicationCount.text = "已有${list.size}人应征"
            displayList.forEachIndexed { index, applicant ->
                val imageParams = FrameLayout.LayoutParams(
                        DensityUtil.dip2px(this, 36.0f).toInt(),
                        DensityUtil.dip2px(this, 36.0f).toInt())

                val image = ImageView(this@EnquiryOrderWithApplicationActivity)
                image.scaleType = ImageView.ScaleType.FIT_XY

                // Later avatars sit further left. With five avatars, index 0 gets 4 × 20dp = 80dp
                // and index 4 gets 0dp. The views are 36dp wide, so they overlap, and the avatar
                // added last draws on top.
                imageParams.leftMargin = ((displayList.size - index - 1) * DensityUtil.dip2px(this@EnquiryOrderWithApplicationActivity, 20.0F)).toInt()
                image.layoutParams = imageParams
                Glide.with(this@EnquiryOrderWithApplicationActivity)
                        .load(applicant.avatarUrl)
                        .transform(RoundedCorners(100))
                        .placeholder(R.drawable.icon_default_setting_avatar)
                        .into(image)
                // Each avatar is a new view added to the container, so calling this method twice
                // would duplicate the row.
                binding.applicationUser.addView(image)
            }
        }
    }

    private fun initOrder() {
        orderInfo?.let { thisInfo ->
            val forms = LinkedHashMap<String, String?>()
            forms["查档地域"] = "${thisInfo.enquiryProvince} ${thisInfo.enquiryCity}${thisInfo.enquiryAddress}"
            forms["查档类型"] = thisInfo.enquiryType.orEmpty()
            // The payment and received-amount rows are added only for these two status values.
            if (thisInfo.orderStatus == 12289 || thisInfo.orderStatus == 12288) {
                forms["支付价格"] = "${thisInfo.price}元"
                if (thisInfo.realPrice != null) forms["实收金额"] = "${thisInfo.realPrice}元"
            }
            if (!TextUtils.isEmpty(thisInfo.availableMaterial)) forms["现有资料"] = thisInfo.availableMaterial
            if (!TextUtils.isEmpty(thisInfo.specialRequirements)) forms["特殊要求"] = thisInfo.specialRequirements
            // A null createDate yields a null value rather than skipping the row.
            forms["发单时间"] = thisInfo.createDate?.toLong()?.let { DateUtils.formatDateMinute(it) }
            if (thisInfo.offerPrice != null) forms["预算金额"] = "${thisInfo.offerPrice?.formatDecimal()}元"
            forms["详情"] = thisInfo.detail
            binding.lyForms.fillTable(this, forms)
        }
    }

    private fun initView() {
        binding.stepsView4Application.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
        initOrder()
        initApplication()
    }

    private fun setListener() {
        binding.applicationUserList.setOnClickListener {
            val intent = Intent(this, ApplicantsActivity::class.java)
            intent.putExtra("orderId", orderInfo?.orderId)
            // Re-serialises the list so the next screen receives the same JSON shape this activity
            // read.
            intent.putExtra("applicantInfo", Gson().toJson(applicantInfo))
            startActivity(intent)
        }
        binding.btnCancelOrder.setOnClickListener {
            val intent = Intent(this, CancelOrderReasonActivity::class.java)
            intent.putExtra("orderId", orderInfo?.orderId)
            intent.putExtra("orderType", 1)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpportunityOrderWithApplicantsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")
        CacheActivity.addActivity(this)

        // Parsing must finish before initView, since initOrder and initApplication read these
        // fields.
        orderInfo = Gson().fromJson(intent.getStringExtra("orderInfo"), EnquiryOrderInfo::class.java)
        applicantInfo = Gson().fromJson(intent.getStringExtra("applicantInfo"), object : TypeToken<List<Applicant>>() {

        }.type)
        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addActivity call in onCreate.
        CacheActivity.finishSingleActivity(this)
    }
}
