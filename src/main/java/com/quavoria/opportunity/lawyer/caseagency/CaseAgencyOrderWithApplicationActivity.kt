/*
 * Shows one case-agency order, passed in as JSON, with an overlapping row of up to five applicant
 * avatars and buttons to see all applicants or cancel the order. onCreate parses the order into
 * cooperationOrderInfo first. It then calls getApplicants, initView and setListener, which all
 * read that shared field. The activity also registers itself with CacheActivity on create and
 * removes itself on destroy.
 */
package com.quavoria.opportunity.lawyer.caseagency

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.ActivityOpportunityOrderWithApplicantsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.CooperationOderInfo
import com.quavoria.network.RestClient
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.util.CacheActivity
import extension.DateUtils
import density.dp2px

class CaseAgencyOrderWithApplicationActivity : BaseActivity() {

    private lateinit var binding: ActivityOpportunityOrderWithApplicantsBinding
    /**
     * Null until onCreate parses the extra. While it is null, getApplicants and initOrder do
     * nothing, and both click handlers pass a null orderId.
     */
    private var cooperationOrderInfo: CooperationOderInfo? = null

    @SuppressLint("SetTextI18n")
    private fun getApplicants() {
        // No request is made when the order or its orderId is null.
        cooperationOrderInfo?.orderId?.let {
            RestClient.get().caseAgencyApplicants(it, 0)
                    .subscribe({ tmpList ->
                        var list = tmpList.toList()
                        // Only the avatars are capped at five; the count text uses the full list,
                        // so 8 applicants show a count of 8 with 5 avatars.
                        if (list.size >= 5) {
                            list = list.subList(0, 5)
                        }
                        binding.applicationCount.text = "已有${tmpList.size}人应征"
                        // Avatars overlap: each one is shifted left by 20dp per following applicant
                        list.forEachIndexed { index, applicant ->
                            val params = FrameLayout.LayoutParams(dp2px(36f).toInt(),
                                    dp2px(36f).toInt())
                            val iv = ImageView(this)
                            iv.scaleType = ImageView.ScaleType.FIT_XY
                            // With 5 avatars, index 0 gets a 80dp margin and index 4 gets 0dp. The
                            // first applicant therefore sits furthest right, and each later-added
                            // view is drawn above the earlier ones in the FrameLayout.
                            params.leftMargin = ((list.size - index - 1) * dp2px(20f)).toInt()
                            iv.layoutParams = params

                            Glide.with(this@CaseAgencyOrderWithApplicationActivity)
                                    .load(applicant.avatarUrl)
                                    .transform(RoundedCorners(100))
                                    .placeholder(R.drawable.icon_default_setting_avatar)
                                    .into(iv)
                            // Views are only appended, never cleared, so this relies on
                            // getApplicants running once per activity.
                            binding.applicationUser.addView(iv)
                        }

                    }, {

                    })
        }
    }

    private fun initOrder() {
        cooperationOrderInfo?.let {
            // mutableMapOf keeps insertion order, so the table rows appear in the order they are
            // added here.
            val dataList = mutableMapOf<String, String?>()
            dataList["律师地域"] = it.province + " " + it.city + it.address
            dataList["案件类型"] = it.businessLabel
            dataList["标的额"] = it.subjectMatterAmount
            dataList["案源费"] = it.caseReferralPercentage
            // A null createDate leaves this row's value null instead of formatting it.
            dataList["发单时间"] = it.createDate?.toLong()?.let { it1 -> DateUtils.formatDateMinute(it1) }
            dataList["案件详情"] = it.detail
            binding.lyForms.fillTable(this@CaseAgencyOrderWithApplicationActivity, dataList)
        }

    }

    private fun initView() {
        binding.stepsView4Application.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))

        initOrder()

    }

    private fun setListener() {
        binding.applicationUserList.setOnClickListener {
            val intent = Intent(this, CaseAgencyApplicantsActivity::class.java)
            intent.putExtra("orderId", cooperationOrderInfo?.orderId)
            startActivity(intent)
        }

        binding.btnCancelOrder.setOnClickListener {
            val intent = Intent(this, CancelOrderReasonActivity::class.java)
            intent.putExtra("orderId", cooperationOrderInfo?.orderId)
            intent.putExtra("orderType", 2)
            startActivity(intent)

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpportunityOrderWithApplicantsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")

        CacheActivity.addActivity(this)
        val gson = intent.getStringExtra("orderInfo")
        // A missing extra gives a null string, which Gson turns into a null order.
        cooperationOrderInfo = Gson().fromJson(gson, CooperationOderInfo::class.java)

        // These calls must follow the parse above because each reads cooperationOrderInfo.
        getApplicants()
        initView()
        setListener()
    }


    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

}
