/*
 * Shows the details of an order and the people who have applied for it, using two JSON strings
 * passed in the launching intent. onCreate parses both extras into the orderInfo and applicantInfo
 * fields before initView runs, because initOrder and initApplication read those fields and each
 * skips its section when its field is null. setListener re-serializes the same fields to JSON for
 * the full applicant list screen, and passes only the order id to the cancel screen. Every
 * onResume re-runs the identity and auth status checks.
 */
package com.quavoria.opportunity.lawyer.otherorder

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
import com.quavoria.data.CooperationApplicant
import com.quavoria.data.OtherOrderInfo
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonRequestUtils
import extension.DateUtils
import extension.formatDecimal
import com.quavoria.util.DensityUtil

class OtherOrderWithApplicationActivity : BaseActivity() {

    private lateinit var binding: ActivityOpportunityOrderWithApplicantsBinding
    private var orderInfo: OtherOrderInfo? = null
    /**
     * Set from the "applicantInfo" extra in onCreate, and serialized again when the applicant list
     * is opened.
     */
    private var applicantInfo: List<CooperationApplicant>? = emptyList()

    @SuppressLint("SetTextI18n")
    private fun initApplication() {
        var applicantList = applicantInfo
        if (applicantList != null) {
            val originSize = applicantList.size
            // The count text below uses originSize.
            if (originSize >= 5) {
                applicantList = applicantList.subList(0, 5)
            }
            binding.applicationCount.text = "已有" + originSize + "人应征"
            applicantList.forEachIndexed { index, applicant ->
                val lp = FrameLayout.LayoutParams(DensityUtil.dip2px(this, 36f).toInt(), DensityUtil.dip2px(this, 36f).toInt())
                val imageView = ImageView(this)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                // Margins run in reverse, so with five avatars index 0 sits at 80dp and index 4 at
                // 0dp. Each 36dp avatar is offset by 20dp, so neighbours overlap by 16dp and the
                // first applicant ends up rightmost.
                lp.leftMargin = ((applicantList.size - index - 1) * DensityUtil.dip2px(this, 20f)).toInt()
                imageView.layoutParams = lp
                Glide.with(this).load(applicant.avatarUrl).transform(RoundedCorners(100)).placeholder(R.drawable.icon_default_setting_avatar).into(imageView)
                binding.applicationUser.addView(imageView)
            }
        }
    }

    private fun initOrder() {
        val info = orderInfo
        if (info != null) {
            // LinkedHashMap keeps insertion order, so the table rows appear in the order the keys
            // are put below.
            val infoMap: MutableMap<String, String?> = LinkedHashMap()
            infoMap["协作地域"] = info.province + " " + info.city + info.address
            infoMap["协作类型"] = info.orderTypeDescription
            // The intention price row is added only for a non-empty string, and the budget row
            // only when offerPrice is non-null, so those rows can be absent.
            if (!TextUtils.isEmpty(info.intentionPrice)) {
                infoMap["意向价格"] = info.intentionPrice
            }
            infoMap["发单时间"] = info.createDate?.let { DateUtils.formatDateMinute(it.toLong()) }
            if (orderInfo?.offerPrice != null) {
                infoMap["预算金额"] = orderInfo?.offerPrice?.formatDecimal() + "元"
            }
            infoMap["详情"] = info.detail
            binding.lyForms.fillTable(this, infoMap)
        }
    }

    private fun initView() {
        // The step titles are set before the order table and the applicant avatars are filled in.
        binding.stepsView4Application.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
        initOrder()
        initApplication()
    }

    private fun setListener() {
        binding.applicationUserList.setOnClickListener {
            val intent = Intent(this, OtherOrderApplicantsActivity::class.java)
            intent.putExtra("orderId", orderInfo?.orderId)
            // Both lists go to the next screen as JSON strings, the same form this screen reads in
            // onCreate.
            intent.putExtra("applicantInfo", Gson().toJson(applicantInfo))
            intent.putExtra("orderInfo", Gson().toJson(orderInfo))
            startActivity(intent)
        }
        binding.btnCancelOrder.setOnClickListener {
            val intent = Intent(this, CancelOrderReasonActivity::class.java)
            intent.putExtra("orderId", orderInfo?.orderId)
            // The cancel screen receives the order id together with a fixed order type of 4.
            intent.putExtra("orderType", 4)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpportunityOrderWithApplicantsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")
        CacheActivity.addActivity(this)
        val orderInfoStr = intent.getStringExtra("orderInfo")
        // Both extras must be parsed before initView, because initOrder and initApplication read
        // the fields set here.
        orderInfo = Gson().fromJson(orderInfoStr, OtherOrderInfo::class.java)

        val applicantStr = intent.getStringExtra("applicantInfo")
        // A TypeToken is used because a plain class token cannot carry the element type of the
        // List for Gson.
        applicantInfo = Gson().fromJson(applicantStr, object : TypeToken<List<CooperationApplicant>>() {}.type)
        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    override fun onResume() {
        super.onResume()
        getUserIdentity()
        CommonRequestUtils.checkAuthStatus()
    }
}
