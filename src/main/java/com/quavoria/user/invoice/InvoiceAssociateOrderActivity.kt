/*
 * Lists the orders linked to one invoice: start() puts the invoice id in the intent, onCreate
 * reads it back, sets up a vertical list backed by ConsumptionRecordAdapter and fetches the linked
 * orders once. A non-empty result replaces the adapter's data, while an empty or null result
 * leaves the list as it is and shows a toast instead.
 */
package com.quavoria.user.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityInvoiceAssociateOrderBinding
import com.quavoria.core.BaseActivity
import com.quavoria.core.PageView
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils

class InvoiceAssociateOrderActivity :BaseActivity(), PageView {
    companion object {
        private const val INVOICE_ID = "invoice_id"
        /**
         * Callers should open the screen through this, so the id is stored under the same key that
         * onCreate reads.
         */
        fun start(context: Context,invoiceId: String) {
            val intent = Intent(context, InvoiceAssociateOrderActivity::class.java)
            intent.putExtra( INVOICE_ID,invoiceId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityInvoiceAssociateOrderBinding
    private val adapter: ConsumptionRecordAdapter by lazy { ConsumptionRecordAdapter(this)}
    private var invoiceId:String =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceAssociateOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)
        // A missing extra becomes an empty string rather than null, and the request is still sent
        // with it.
        invoiceId = intent.getStringExtra(INVOICE_ID) ?: ""
        initView()
        initRecyclerView()
        // Loading comes after initRecyclerView, so the adapter is attached to the list before any
        // result is applied to it.
        startLoadData()

    }

    override fun initView() {
        binding.actionbar.barTitleName.visibility = View.VISIBLE
        binding.actionbar.barTitleName.text = "发票关联订单"
    }

    override fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun setListener() {
        TODO("Not yet implemented")
    }

    override fun startLoadData() {
        RestClient.get().invoiceAssociateOrder(this.invoiceId).subscribe({
            if (it!= null && !it.isEmpty()) {
                adapter.updateData(it)
            } else {
                FixedToastUtils.show( this,"无关联订单信息")
            }
        }, {
            // Only QuavoRiaThrowable errors produce a toast; other error types show nothing.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(this, it.msg)
            }
        })
    }

    override fun initWebView() {
        TODO("Not yet implemented")
    }
}
