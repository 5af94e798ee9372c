/*
 * Shows the details of an order the user created. The order arrives as JSON in the "orderInfo"
 * extra and is shown as a step bar plus a label/value table, with a cancel button that opens the
 * cancel-reason screen. When an "adUrl" extra is present, only that image is loaded, and both the
 * table and the button listener are skipped. The activity registers with CacheActivity on create
 * and removes itself on destroy. onResume refreshes user identity and auth status each time the
 * screen becomes visible.
 */
package com.quavoria.opportunity.lawyer.otherorder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ActivityCaseAgencyCreateBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.quavoria.core.BaseActivity
import com.quavoria.data.OtherOrderInfo
import com.quavoria.opportunity.order.CancelOrderReasonActivity
import com.quavoria.util.CacheActivity
import com.quavoria.util.CommonRequestUtils
import extension.DateUtils
import extension.formatDecimal

class CreatorOtherOrderDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityCaseAgencyCreateBinding
    var orderInfo: OtherOrderInfo? = null
    private var adUrl:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaseAgencyCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CacheActivity.addActivity(this)
        setUpActionBar(true, "订单详情")
        val json = intent.getStringExtra("orderInfo")
        adUrl = intent.getStringExtra("adUrl")
        // Gson returns null for a null JSON string, so orderInfo can be null and every read below
        // goes through safe calls.
        orderInfo = Gson().fromJson(json, OtherOrderInfo::class.java)
        // The early return means an image-only screen never fills the table and never wires up the
        // cancel button.
        if(!isEmpty(adUrl)){
            binding.imgFailed.visibility = View.VISIBLE
            Glide.with(this)
                .load(adUrl).into(binding.imgFailed)
            return
        }
        initDetail()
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

    private fun initDetail() {
        val stepList = arrayOf(
                "等待应征", "联系对方", "输入价格", "确认完成"
        )
        binding.stepsView.setTitle(stepList)
        // A LinkedHashMap keeps insertion order, so the table rows appear in the order they are
        // added below.
        val map = linkedMapOf<String, String?>()
        // No separator is placed between city and address: province "A", city "B", address "C"
        // gives "A BC".
        map["协作地域"] = "${orderInfo?.province} ${orderInfo?.city}${orderInfo?.address}"
        map["协作类型"] = orderInfo?.orderTypeDescription
        if (!TextUtils.isEmpty(orderInfo?.intentionPrice)) {
            map["意向价格"] = orderInfo?.intentionPrice
        }
        // createDate is converted to Long and formatted to the minute. A missing date leaves the
        // value null.
        map["发单时间"] = orderInfo?.createDate?.toLong()?.let { DateUtils.formatDateMinute(it) }
        // The budget row appears only when offerPrice is set, shown as the formatted number
        // followed by "元".
        if(orderInfo?.offerPrice != null){
            val price = orderInfo?.offerPrice?.formatDecimal()
            map["预算金额"] = "${price}元"
        }
        map["详情"] = orderInfo?.detail
        binding.lyForms.fillTable(this, map)
    }

    fun setListener() {
        binding.txtHint.visibility = View.VISIBLE
        binding.btnCancel.setOnClickListener {
            val intent = Intent(this, CancelOrderReasonActivity::class.java)
            intent.putExtra("orderId", orderInfo?.orderId)
            intent.putExtra("orderType", 4)
            startActivity(intent)
        }
    }
}
