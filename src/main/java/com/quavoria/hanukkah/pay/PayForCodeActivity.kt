/*
 * Shows a purchase page for a code item and takes the user through paying for it. onCreate reads
 * the ids from the intent, registers with EventBus and loads the item info; the loaded data fills
 * the views, and only then are the listeners wired. Two radio buttons choose the paid option
 * (paymentType 1) or the free option (paymentType 99), and each choice updates the tag, the price
 * text and payPrice. The pay button checks its preconditions and calls submitPayment. The free
 * path opens PayResultActivity from the freePayment callback; the paid path hands the pre-order
 * fields to preOrder, and its outcome reaches payStatus as an RxBusUpdateResult.
 */
package com.quavoria.hanukkah.pay

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.binding.PayTiantongCodeBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.Payment
import com.quavoria.network.data.TiantongCodeInfo
import com.quavoria.user.WebViewActivity
import com.quavoria.util.FixedToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 购买码页面
 */
class PayForCodeActivity : BaseActivity() {

    /**
     * Required extra: when it is empty, onCreate returns before registering or loading anything.
     */
    private var tiantongCodeId: String? = null
    private var judgementId: String? = null
    private var sourcePage: String? = null
    /**
     * Filled by the load; submitPayment does nothing while this is empty.
     */
    private var salesOrderId: String? = null
    var info: TiantongCodeInfo? = null
    /**
     * Set only when the free option is chosen, and read by freePayment.
     */
    private var activityId: String? = null
    private lateinit var binding: PayTiantongCodeBinding
    private var payments: List<Payment>? = null
    /**
     * Amount passed to PayResultActivity; the radio listeners set it from salesPrice, falling back
     * to 0.0 when that is null.
     */
    private var payPrice: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayTiantongCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        setTitle("购买样例码")
        tiantongCodeId = intent.getStringExtra("tiantongCodeId")
        judgementId = intent.getStringExtra("judgementId")
        sourcePage = intent.getStringExtra("sourcePage")
        // With no id, the page keeps its empty views and no listeners are attached.
        if(isEmpty(tiantongCodeId)){
            return
        }
        // Registering before any payment starts lets payStatus receive the result events.
        EventBus.getDefault().register(this)
        loadTiantongCodeInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun loadTiantongCodeInfo(){
        // Null ids are sent as empty strings.
        RestClient.get().tianTongCodeInfo(tiantongCodeId?:"",judgementId?:"",sourcePage?:"")
                .subscribe({
                    info = it
                    salesOrderId = it.salesOrderId
                    // Assigned before bindInfo because bindInfo and the listeners read this field,
                    // not the payments of the parameter.
                    payments = it.payments
                    bindInfo(it)
                },{
                    // Server errors show their own message; any other error shows a generic one.
                    if(it is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.appContext(), it.msg)
                    } else {
                        FixedToastUtils.show(App.appContext(), "加载失败，请稍后重试")
                    }
                })
    }

    private fun bindInfo(info: TiantongCodeInfo?){
        // Each label is followed by " | ", so labels ["a","b"] give "a | b | ".
        val sb = StringBuffer()
        binding.txtTitle.text = info?.title
        binding.txtDescription.text = info?.subTitle
        info?.labels?.forEach {
            sb.append(it)
            sb.append(" | ")
        }
        binding.txtLabel.text = "标签："+sb
        // Starts at the list price; the radio listeners replace it with the selected payment's
        // salesPrice.
        binding.txtFavourablePrice.text = "${info?.listPrice}元"
        // The free-option row appears only if some payment has type 99.
        payments?.forEach {
            if(it.paymentType == 99){
                binding.lyFree.visibility = View.VISIBLE
            }
        }
        // Listeners are attached only after a successful load, so the pay button does nothing
        // before then.
        setListener()
    }

    private fun setListener() {
        binding.radioPay.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                // Clearing the other button by hand keeps only one option checked.
                binding.radioPay.isChecked = true
                binding.radioFreePay.isChecked = false
                payments?.forEach {
                    if(it.paymentType == 1) {
                        if (!isEmpty(it.activityName)) {
                            binding.txtTag.visibility = View.VISIBLE
                            binding.txtTag.text = it.activityName
                        } else {
                            binding.txtTag.visibility = View.GONE
                        }
                        // The struck-through original price is hidden when it equals the sale
                        // price; list 10.0 and sale 10.0 hide it, while sale 8.0 shows it.
                        if(info?.listPrice == it.salesPrice){
                            binding.txtPrice.visibility = View.GONE
                        } else {
                            binding.txtPrice.visibility = View.VISIBLE
                        }
                        // If several payments have type 1, the last one in the list decides the
                        // price.
                        payPrice = it.salesPrice ?: 0.0
                        binding.txtFavourablePrice.text = "${it.salesPrice}元"
                        binding.txtPrice.text = "原价${info?.listPrice}元"
                        binding.txtPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }

            }
        }

        binding.radioFreePay.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                binding.radioPay.isChecked = false
                binding.radioFreePay.isChecked = true
                payments?.forEach {
                    if(it.paymentType == 99) {
                        if (!isEmpty(it.activityName)) {
                            binding.txtTag.visibility = View.VISIBLE
                            binding.txtTag.text = it.activityName
                        } else {
                            binding.txtTag.visibility = View.GONE
                        }
                        // For the free option the original price is always shown, whatever the
                        // amounts.
                        binding.txtPrice.visibility = View.VISIBLE
                        activityId = it.activityId
                        payPrice = it.salesPrice ?: 0.0
                        binding.txtFavourablePrice.text = "${it.salesPrice}元"
                        binding.txtPrice.text = "原价${info?.listPrice}元"
                        binding.txtPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            }
        }

        binding.btnPay.setOnClickListener {
            // A rejected tap returns before the button is disabled, so it stays usable.
            if (!binding.radioPay.isChecked && !binding.radioFreePay.isChecked) {
                FixedToastUtils.show(App.appContext(), "请选择支付方式")
                return@setOnClickListener
            }

            if (!binding.checkboxRead.isChecked) {
                FixedToastUtils.show(App.appContext(), "请选中平台协议")
                return@setOnClickListener
            }
            // Disabled to block repeated submits; re-enabled by a pre-order error or a failure
            // event in payStatus.
            binding.btnPay.isEnabled = false
            submitPayment()
        }

        binding.txtPlatformProtocol.setOnClickListener {
            WebViewActivity.start(this, "《示例加值资讯平台协议》", "http://help.example/hc/articles/46974")
        }
    }


    private fun submitPayment() {
        // This return leaves the button disabled.
        if (isEmpty(salesOrderId)) return
        if(binding.radioFreePay.isChecked){
            RestClient.get().freePayment(salesOrderId!!,activityId!!).subscribe({
                val intent = Intent(this, PayResultActivity::class.java)
                intent.putExtra("payResult", successResult)
                intent.putExtra("info", Gson().toJson(info))
                intent.putExtra("payPrice", payPrice)
                startActivity(intent)
                EventBus.getDefault().post(RxBusUpdateResult("pay_success", null))
            },{
                val intent = Intent(this, PayResultActivity::class.java)
                intent.putExtra("payResult", failedResult)
                intent.putExtra("info", Gson().toJson(info))
                intent.putExtra("payPrice", payPrice)
                startActivity(intent)
                EventBus.getDefault().post(RxBusUpdateResult("pay_failed", null))
                if(it is QuavoRiaThrowable){
                    it.printStackTrace()
                }

            })
            // Runs right after subscribing, without waiting for the response; the result screen is
            // opened from the callbacks.
            finish()
        } else {
            // Paid path: the result is not handled here but arrives later through payStatus.
            RestClient.get().tianTongCodePreOrder(salesOrderId!!).subscribe({
               preOrder(it.appId,it.partnerId,it.prepayId,it.packageInfo,it.nonceStr,it.timestamp,it.sign)
            },{
                // Every error re-enables the button, but only QuavoRiaThrowable shows a toast.
                binding.btnPay.isEnabled = true
                if(it is QuavoRiaThrowable){
                    FixedToastUtils.show(App.appContext(), it.msg)
                }
            })
        }

    }

    /**
     * Runs on the main thread. Any updateType other than "pay_success" counts as failure, and a
     * failure leaves this page open with the button enabled for a retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payStatus(event: RxBusUpdateResult) {
        if (event.updateType == "pay_success") {
            val intent = Intent(this, PayResultActivity::class.java)
            intent.putExtra("payResult", successResult)
            intent.putExtra("info", Gson().toJson(info))
            intent.putExtra("payPrice", payPrice)
            startActivity(intent)
            finish()
        } else {
            binding.btnPay.isEnabled = true
            val intent = Intent(this, PayResultActivity::class.java)
            intent.putExtra("payResult", failedResult)
            intent.putExtra("info", Gson().toJson(info))
            intent.putExtra("payPrice", payPrice)
            startActivity(intent)
        }
    }

    /**
     * Values sent as the "payResult" extra.
     */
    private val successResult = "success"
    private val failedResult = "failed"
}
