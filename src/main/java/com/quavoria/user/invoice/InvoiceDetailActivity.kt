/*
 * Displays one invoice fetched from the server by id. onCreate reads the id from the "invoice_id"
 * extra, sets the title and the order-row click, then requests the detail. On success, the id the
 * server returns replaces the local one and bindDetail fills the views. bindDetail styles the
 * status line and shows either the company section or the personal section. Clicking the order row
 * later opens InvoiceAssociateOrderActivity with whatever invoiceId holds at that moment.
 */
package com.quavoria.user.invoice

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityInvoiceHistoryDetailBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.InvoiceDetailResponse
import com.quavoria.util.FixedToastUtils
import extension.appendSmallColoredText as colorText

class InvoiceDetailActivity : BaseActivity(), PageView {

    private lateinit var binding: ActivityInvoiceHistoryDetailBinding

    /**
     * textColor and drawableLeft hold the status style that bindDetail picks; they keep their last
     * value between binds, so a status other than 1, 2 or -1 reapplies the previous style, or
     * nothing on the first bind.
     */
    var textColor: Int? = null
    var drawableLeft: Drawable? = null
    /**
     * Starts empty and is set from the intent extra, then from the server response; it is sent to
     * both the detail request and the associated-order screen.
     */
    private var invoiceId = ""

    override fun initRecyclerView() {
        TODO("Not yet implemented")
    }

    override fun initWebView() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        // A missing extra leaves invoiceId at its empty default, and the request below is still
        // made with it.
        intent.getStringExtra("invoice_id")?.let {
            invoiceId = it
        }
        // The view and listener are set up before the request starts, so the title and the click
        // handler exist before any data arrives.
        initView()
        setListener()
        startLoadData()
    }

    override fun initView() {
        binding.layoutActionbarNoShadow.barTitleName.visibility=View.VISIBLE
        binding.layoutActionbarNoShadow.barTitleName.text = "发票详情"
    }

    override fun setListener() {
        binding.lyOrderDetail.setOnClickListener {

            // invoiceId is read at click time, so after a successful load the id passed on is the
            // one the server returned.
            openAssociateOrder(it)
        }
    }

    override fun startLoadData() {
        // The response goes to the first lambda and any error goes to showError.
        val obs = RestClient.get().invoiceDetail(invoiceId)
        obs.subscribe({
            // A null response skips both the id update and the binding.
            it?.run {
                // The activity's id is replaced by the one the server returns
                this@InvoiceDetailActivity.invoiceId = this.invoiceId ?: ""
                bindDetail(this)
            }
        }, { showError(it) })
    }

    private fun openAssociateOrder(view: View) {
        InvoiceAssociateOrderActivity.start(this, invoiceId)
    }

    /**
     * Only QuavoRiaThrowable shows a toast; any other error leaves the screen as it is.
     */
    private fun showError(throwable: Throwable) {
        when (throwable) {
            is QuavoRiaThrowable -> {
                FixedToastUtils.show(this, throwable.msg)
            }
        }
    }

    private fun bindDetail(response: InvoiceDetailResponse) {
        // The order row is re-enabled on every bind; only status -1 disables it again below.
        binding.lyOrderDetail.setEnabled(true)
        // For example, status 2 sets main_blue, the send-out icon and its label, while -1 sets the
        // grey color and invalid icon and also disables the order row.
        when (response.invoiceStatus) {
            1 -> {
                textColor = ContextCompat.getColor(this, R.color.course_recharge_price_lack)
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.icon_invoice_state_in_progress)
                binding.txtInvoiceState.text = "开票中..."
            }
            2 -> {
                textColor = ContextCompat.getColor(this, R.color.main_blue)
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.icon_invoice_state_send_out)
                binding.txtInvoiceState.text = "已开票"

            }
            -1 -> {
                textColor = ContextCompat.getColor(this, R.color.course_small_title_color)
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.icon_invoice_state_invalid)
                binding.txtInvoiceState.text = "已作废"
                binding.lyOrderDetail.setEnabled(false)

            }
        }
        textColor?.run {
            binding.txtInvoiceState.setTextColor(this)
        }
        // A null drawableLeft clears any left icon on the status text.
        binding.txtInvoiceState.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
        // Any invoiceTitleType other than 1, including null, shows the personal section; only 1
        // shows the company section with tax number, address, phone and bank fields.
        if (response.invoiceTitleType != 1) {
            binding.lyCompany.visibility = View.GONE
            binding.lyPersonal.visibility = View.VISIBLE
            binding.txtPersonalName.setText(response.invoiceTitle)
            // The safe call skips the unit suffix when the amount is null.
            binding.txtPersonalPrice.setText(response.invoiceAmount?.colorText("元", "#666666"))
            binding.txtPersonalApplyDate.setText(response.applyTime)
        } else {
            binding.lyCompany.visibility = View.VISIBLE
            binding.lyPersonal.visibility = View.GONE
            binding.txtCompanyName.setText(response.invoiceTitle)
            binding.txtCompanyTaxNo.setText(response.invoiceTaxpayer)
            binding.txtCompanyInvoicePrice.setText(response.invoiceAmount?.colorText("元", "#666666"))
            binding.txtApplyDate.setText(response.applyTime)
            binding.txtCompanyAddress.setText(response.companyAddr)
            binding.txtCompanyPhone.setText(response.companyTel)
            binding.txtBankName.setText(response.companyBank)
            binding.txtBankNo.setText(response.companyBankAccount)
        }
        // The email is shown for both title types.
        binding.txtEmail.setText(response.email)

    }


    companion object {
        /**
         * Uses the same "invoice_id" key that onCreate reads back.
         */
        fun start(context: Context, invoiceId: String) {
            val intent = Intent(context, InvoiceDetailActivity::class.java)
            intent.putExtra("invoice_id", invoiceId)
            context.startActivity(intent)
        }
    }

}
