/*
 * Shows the user's coin balance and a grid of recharge amounts, and starts a payment for the
 * chosen amount. onCreate binds the layout and wires the views, then requests the prices and the
 * balance; the prices fill mPriceAdapter. The pay button sends the adapter's selectedPrice, as
 * JSON, to PaymentH5Activity, started for result with mRequestCode. onActivityResult then either
 * reports success and reloads the balance, or opens a non-cancelable dialog whose button asks the
 * server for the order's result.
 */
package com.quavoria.user.account

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ActivityMyAccountBinding
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.WxHolder
import com.quavoria.core.BaseActivity
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.BalanceResponse
import com.quavoria.network.data.RechargePriceResponse
import com.quavoria.util.CommonDialogUtils
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.OnMultiClickListener
import com.quavoria.util.PreferencesUtils
import org.greenrobot.eventbus.EventBus

class MyAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityMyAccountBinding
    /**
     * Set by showPayLoadDialog; both the success and error callbacks of the payment query dismiss
     * it.
     */
    var loadDialog: AlertDialog? = null
    /**
     * Compared in onActivityResult to recognize the return from PaymentH5Activity.
     */
    var mRequestCode = 5000
    /**
     * Created on first use; the same instance is bound to the grid and read by the pay button for
     * selectedPrice.
     */
    val mPriceAdapter: RechargeAmountAdapter by lazy {
        RechargeAmountAdapter(this)
    }

    /**
     * 账户余额
     *
     * @param response 余额信息
     */
    private fun showBalance(response: BalanceResponse) {
        // A null totalCoin is shown as 0.
        binding.balanceTxt.text = CommonUtils.formatPrice(response.totalCoin ?: 0)
    }

    /**
     * 账户余额错误
     *
     * @param e 异常信息
     */
    private fun showBalanceError(e: Throwable) {
        // Only QuavoRiaThrowable produces a toast. Any other failure shows nothing.
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context(), e.msg)
        }
    }

    private fun loadBalance() {
        val call = RestClient.get().balanceCoin()
        call.subscribe({ showBalance(it) }, { showBalanceError(it) })
    }

    /**
     * 充值价格
     * @param response 充值价格
     */
    private fun showRechargePrice(response: RechargePriceResponse) {
        // A null list leaves the adapter's current data unchanged.
        response.list?.let {
            mPriceAdapter.updateData(it)
        }
    }

    /**
     * 充值价格错误
     *
     * @param e 异常信息
     */
    private fun showPriceError(e: Throwable) {
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(this, e.msg)
        }
        e.printStackTrace()
    }

    private fun loadRechargePrices() {
        val call = RestClient.get().rechargePrice()
        call.subscribe({ showRechargePrice(it) }, { showPriceError(it) })
    }

    /**
     * Makes payNum visible, showing the amount formatted by CommonUtils.formatPrice between a
     * fixed prefix and suffix; a null amount shows as 0.
     */
    fun setPayHint(amount: Int?) {
        with(binding.payNum) {
            visibility = View.VISIBLE
            text = "支付金额：" + CommonUtils.formatPrice(amount ?: 0) + "元"
        }
    }

    private fun openRechargeRecord(view: View) {
        startActivity(Intent(this, RechargeRecordActivity::class.java))
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    private fun showPayLoadDialog(orderId: String) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflate = LayoutInflater.from(this)
        val loadView = inflate.inflate(R.layout.dialog_pay_load, null)

        loadView.findViewById<TextView>(R.id.payFinish).setOnClickListener {
            onPayFinishClick(orderId)
        }
        // Because the dialog cannot be cancelled, the payFinish button, which starts the server
        // query, is the only way to move on.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(loadView)
        dialogBuilder.create()
        loadDialog = dialogBuilder.show()
        // Clears the dialog window's default background so that only the inflated view is drawn.
        loadDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 点击支付完成
     *
     * @param orderId 定单Id
     */
    private fun onPayFinishClick(orderId: String) {
        queryPayResult(orderId)
    }

    /**
     * 查询支付结果
     * @param orderId 定单Id
     */
    private fun queryPayResult(orderId: String) {
        RestClient.get().payResultQuery(orderId).subscribe({
            // Only a result equal to 1 counts as success; any other value shows the failure
            // dialog.
            val isSuccess: Boolean = it == 1
            CommonDialogUtils.showPayResult(isSuccess, this)
            // The dialog is dismissed and the balance reloaded whatever the outcome.
            loadDialog?.dismiss()
            loadBalance()
        },{
            showPayQueryError(it)
        })
    }

    /**
     * 支付查询错误
     * @param e 异常信息
     */
    private fun showPayQueryError(e:Throwable) {
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(this, e.msg)
        }
        // Dismissed on every error, including ones that show no toast, so the non-cancelable
        // dialog does not stay open.
        loadDialog?.dismiss()
    }

    override fun mainInitRecyclerView() {
        binding.rechargeRecyclerView?.apply {
            // Three recharge amounts per row.
            layoutManager = GridLayoutManager(this@MyAccountActivity, 3)
            adapter = mPriceAdapter
        }

        binding.rechargeRecord.setOnClickListener {
            openRechargeRecord(it)
        }
        binding.confirmPay.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // A blank collegeToken preference stops the payment and asks the user to exit and
                // retry.
                if (PreferencesUtils.getStringPreference(this@MyAccountActivity, "collegeToken")
                        .isNotBlank()) {
                    val selectedPrice = mPriceAdapter.selectedPrice
                    if (selectedPrice != null) {
                        // The payment only proceeds when the WeChat app is installed.
                        if (WxHolder.wxApi.isWXAppInstalled) {
                            val intent =
                                Intent(this@MyAccountActivity, PaymentH5Activity::class.java)
                            intent.putExtra("PAY_AMOUNT", Gson().toJson(selectedPrice))
                            startActivityForResult(intent, mRequestCode)
                        } else {
                            FixedToastUtils.show(this@MyAccountActivity, "请检查是否已安装微信客户端")
                        }
                    } else {
                        FixedToastUtils.show(this@MyAccountActivity, "请选择您要充值的金额")
                        return
                    }
                } else {
                    FixedToastUtils.show(this@MyAccountActivity, "请退出重试")
                }

                // Every branch reaches this except the no-selection case, which returns early, so
                // event 3000 is also sent when the token is blank or WeChat is missing.
                CommonRequestUtils.courseStatisticsEventRequest(3000)
            }
        })
    }

    override fun mainInitView() {
        binding.layoutActionbar4course.courseTitleText.text = "我的账户"
    }

    override fun mainSetListener() {
        binding.layoutActionbar4course.backIcon.setOnClickListener {
            closeOnClick(it)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            // A missing orderId becomes an empty string, which is still passed to the dialog.
            val orderId = data?.getStringExtra("orderId") ?: ""
            val payRes = data?.getBooleanExtra("payRes", false)
            // payRes is nullable because data may be null; only an explicit true counts as paid,
            // so a missing extra leads to the waiting dialog and a server check.
            if (payRes == true) {
                CommonDialogUtils.showPayResult(payRes,this)
                loadBalance()
                // Posts RECHARGE_SUCCESS on the default EventBus for any registered subscribers.
                EventBus.getDefault().post(RxBusUpdateResult("RECHARGE_SUCCESS", null))
            } else {
                showPayLoadDialog(orderId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before the init methods below, which all read it; login4College runs
        // before the price and balance requests.
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCustomStatusBar()
        mainInitView()
        mainInitRecyclerView()
        mainSetListener()
        login4College()
        loadRechargePrices()
        loadBalance()
    }
}
