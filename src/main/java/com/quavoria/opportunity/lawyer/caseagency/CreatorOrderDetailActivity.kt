/*
 * Displays a cooperation order parsed from JSON in the "orderInfo" intent extra as a step
 * indicator and a label/value table, and offers a button that opens the cancellation screen for
 * it. onCreate parses the order before calling initView and setListener, because both read
 * cooperationOrderInfo.
 */
package com.quavoria.opportunity.lawyer.caseagency

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.quavoria.core.BaseActivity
import com.quavoria.data.CooperationOderInfo
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.util.CacheActivity
import app.binding.ActivityCaseAgencyCreateBinding

class CreatorOrderDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityCaseAgencyCreateBinding

    var cooperationOrderInfo: CooperationOderInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaseAgencyCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "订单详情")
        val orderInfo = intent.getStringExtra("orderInfo")
        // A missing extra makes Gson return null, so every read below goes through null-safe
        // calls.
        cooperationOrderInfo = Gson().fromJson<CooperationOderInfo>(orderInfo, CooperationOderInfo::class.java)
        CacheActivity.addActivity(this)
        initView()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.finishSingleActivity(this)
    }

    fun initView() {
        binding.stepsView.setTitle(arrayOf("等待应征", "联系对方", "输入价格", "确认完成"))
        // LinkedHashMap keeps insertion order, so fillTable gets the rows in the order they are
        // put.
        val forms = LinkedHashMap<String, String?>()
        forms.put("标的额", cooperationOrderInfo?.subjectMatterAmount)
        forms.put("案件类型", cooperationOrderInfo?.businessLabel)
        // Province and city are separated by a space, but city and address are joined directly. A
        // null part appears as the text "null".
        forms.put("律师地域", "${cooperationOrderInfo?.province} ${cooperationOrderInfo?.city}${cooperationOrderInfo?.address}")
        forms.put("案源费", cooperationOrderInfo?.caseReferralPercentage)
        forms.put("案件详情", cooperationOrderInfo?.detail)
        binding.lyForms.fillTable(this, forms)
    }

    fun setListener() {
        // The hint is shown unconditionally whenever this screen sets up its listeners.
        binding.txtHint.visibility = View.VISIBLE
        binding.btnCancel.setOnClickListener {
            startActivity(Intent(this, CancelOrderReasonActivity::class.java).apply {
                // The cancellation screen gets its order id from the parsed JSON rather than from
                // a separate extra.
                putExtra("orderId", cooperationOrderInfo?.orderId)
                putExtra("orderType", 2)
            })
        }
    }
}
