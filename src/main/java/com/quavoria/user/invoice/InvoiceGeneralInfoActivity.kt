/*
 * Shows invoice details for an amount that start() passes as an integer extra. initView formats
 * that amount into two text fields with a smaller grey unit suffix, then startLoadData asks the
 * presenter for the last invoice info. Of the view callbacks, showInvoiceCompany fills the type
 * and company fields and showError toasts the message. The presenter is created lazily with this
 * activity as its view and is destroyed in onDestroy.
 */
package com.quavoria.user.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.InvoiceDetailBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.network.data.InvoiceCompanyResponse
import com.quavoria.network.data.InvoiceDetailResponse
import com.quavoria.network.data.InvoiceResponse
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import extension.appendSmallColoredText as withUnitSpan
import extension.appendSmallColoredText as withUnitText

class InvoiceGeneralInfoActivity :BaseActivity(), PageView, InvoiceContract.InvoiceView {
    companion object {
        const val INVOICE_PRICE = "invoice_price"
        fun start(context: Context, invoicePrice: Int) {
            val intent = Intent(context, InvoiceGeneralInfoActivity::class.java)
            intent.putExtra(INVOICE_PRICE,invoicePrice)
            context.startActivity(intent)
        }
    }
    private lateinit var binding: InvoiceDetailBinding
    private val presenter: InvoiceContract.InvoicePresenter by lazy { InvoicePresenter(this)}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InvoiceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        initView()
        startLoadData()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the presenter is destroyed together with the screen.
        presenter.onDestroy()
    }

    override fun initView() {
        // A missing extra yields 0, which is still formatted and shown.
        val invoicePrice = intent.getIntExtra(INVOICE_PRICE,0)
        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.layoutActionbarNoShadow.barTitleName.text = "发票详情"
        // withUnitSpan and withUnitText are both aliases of appendSmallColoredText, so both fields
        // get the same kind of text; the safe call leaves the text null when formatPrice returns
        // null.
        binding.totalPrice.text = CommonUtils.formatPrice(invoicePrice)?.withUnitSpan("元",  "#999999")
        binding.txtPrice.text = CommonUtils.formatPrice(invoicePrice)?.withUnitText("元",  "#999999")
    }

    override fun initRecyclerView() {
        TODO("Not yet implemented")
    }

    override fun setListener() {
    }

    override fun startLoadData() {
        presenter.loadInvoiceLastInfo()

    }

    override fun showInvoice(invoice: InvoiceResponse, page: Int) {
        TODO("Not yet implemented")
    }

    override fun showInvoiceLastInfo(lastInfo: InvoiceDetailResponse) {
    }

    override fun showInvoiceCompany(company: InvoiceCompanyResponse) {
        binding.invoiceType.text = company.invoiceContent
        binding.txtCompany.text = company.invoiceCompany
    }

    override fun showSubmitResult() {
        TODO("Not yet implemented")
    }

    override fun initWebView() {
        TODO("Not yet implemented")
    }

    override fun showLoadingIndicator(visible: Boolean) {
    }

    override fun showError(error: String) {
        FixedToastUtils.show( this,error)
    }
}
