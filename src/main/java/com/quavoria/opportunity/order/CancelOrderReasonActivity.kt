/*
 * Lets the user choose a preset cancellation reason from a radio group, optionally add typed text,
 * and send a cancel request for the order named in the intent. onCreate reads orderId and
 * orderType from the intent extras, registers the screen with CacheActivity, then calls
 * setListener. The radio group stores the chosen preset in reason. The submit button joins that
 * preset with the text field and picks one of three RestClient calls by orderType. On success it
 * finishes through CacheActivity; on failure it re-enables the button so the user can retry.
 */
package com.quavoria.opportunity.order

import android.os.Bundle
import android.text.TextUtils
import app.binding.ActivityCancelOrderBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.network.RestClient
import com.quavoria.util.CacheActivity
import com.quavoria.util.FixedToastUtils

class CancelOrderReasonActivity : BaseActivity() {
    private lateinit var binding: ActivityCancelOrderBinding
    // 1, 2 and 4 select which cancel request is sent
    var orderType: Int? = null
    var orderId: String? = null
    /**
     * Set only by the radio group listener, so it stays null until a radio is checked and keeps
     * its last value afterwards.
     */
    private var reason: String? = null

    /**
     * Both success callbacks call this after their toast, so closing goes through CacheActivity
     * rather than finish().
     */
    private fun finishAllView() {
        CacheActivity.finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "撤单原因")
        orderId = intent.getStringExtra("orderId")
        // Defaults to 0 when the extra is missing, and 0 matches no branch of the when in
        // setListener, so no request is sent.
        orderType = intent.getIntExtra("orderType", 0)
        CacheActivity.addActivity(this)
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addActivity in onCreate so CacheActivity drops this instance when it is
        // destroyed.
        CacheActivity.finishSingleActivity(this)
    }

    fun setListener() {
        binding.btnSubmit.setOnClickListener {
            // chosen reason followed by the typed text, built anew on each click
            var submitReason = reason
            if (!TextUtils.isEmpty(binding.edtReason.text.toString())) {
                // The text is appended with no separator. For example, preset "A" with typed "x"
                // gives "Ax", and typed "x" with no preset gives "x".
                submitReason = if (isEmpty(reason)) {
                    binding.edtReason.text.toString()
                } else {
                    "$reason${binding.edtReason.text}"
                }
            }
            // Empty only when no radio was checked and the text field is blank, so the request is
            // never sent with an empty reason.
            if (TextUtils.isEmpty(submitReason)) {
                FixedToastUtils.show(App.appContext(), "请选择撤单原因")
                return@setOnClickListener
            }
            // Disabled before the request so repeated taps cannot send duplicate cancels; each
            // error callback turns it back on.
            binding.btnSubmit.isEnabled = false
            when (orderType) {
                1 -> { // 询价单撤单
                    RestClient.get().enquiryOrderCancel(orderId!!, submitReason!!)
                        .subscribe({
                            FixedToastUtils.show(App.appContext(), "撤单成功")
                            finishAllView()
                        }, {
                            binding.btnSubmit.isEnabled = true
                            FixedToastUtils.show(App.appContext(), "撤单失败")
                        })
                }
                2 -> {
                    RestClient.get().cancelCaseAgencyOrder(orderId!!, submitReason!!)
                        .subscribe({
                            FixedToastUtils.show(App.appContext(), "撤单成功")
                            finishAllView()
                        }, {
                            binding.btnSubmit.isEnabled = true
                            FixedToastUtils.show(App.appContext(), "撤单失败")
                        })
                }
                4 -> {
                    RestClient.get().otherOrderCancel(orderId!!, submitReason!!)
                        .subscribe({
                            FixedToastUtils.show(App.appContext(), "撤单成功")
                            finishAllView()
                        }, {
                            binding.btnSubmit.isEnabled = true
                            FixedToastUtils.show(App.appContext(), "撤单失败")
                        })
                }
            }
        }
        // Each check overwrites reason with the preset for that radio, and an id not listed here
        // leaves the previous value in place.
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.radio_1 -> {
                    reason = "当事人不需要了"
                }
                R.id.radio_2 -> {
                    reason = "材料不全，无法处理"
                }
                R.id.radio_3 -> {
                    reason = "信息写错，需要修改"
                }
                R.id.radio_4 -> {
                    reason = "已委托其他律师办理"
                }
                R.id.radio_5 -> {
                    reason = "没有合适的接单律师"
                }
                R.id.radio_6 -> {
                    reason = "已经接好接单律师，但无法支付费用"
                }
            }
        }
    }

}
