/*
 * Shows the invoice entry screen: after inflating the layout it titles the action bar and wires
 * two rows, one opening the invoice list screen and one opening the invoice history screen. The
 * load, list and web-view hooks of PageView are left empty, so nothing is fetched on this screen.
 */
package com.quavoria.user.invoice

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.InvoiceBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView

class InvoiceActivity :BaseActivity(), PageView {
    private lateinit var binding: InvoiceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        initView()
        // Listeners are attached after initView, once the binding has been assigned.
        setListener()
    }

    override fun initView() {
        binding.layoutActionbarNoShadow.barTitleName.visibility = View.VISIBLE
        binding.layoutActionbarNoShadow.barTitleName.text = "开具发票"

    }

    override fun setListener() {

        binding.lyInvoice.setOnClickListener { this.openInvoiceList(this, it) }

        binding.lyInvoiceHistory.setOnClickListener { this.openInvoiceHistory(this, it) }

    }

    private fun openInvoiceList(context: Context, view: View) {
        InvoiceListActivity.start(context)
    }
    private fun openInvoiceHistory(context: Context, view: View) {
        InvoiceHistoryListActivity.start(context)

    }

    override fun startLoadData() {
    }

    override fun initRecyclerView() {
    }

    override fun initWebView() {
    }
}
