/*
 * Result screen with two exits, each posting an RxBusUpdateResult with a string tag on the default
 * EventBus before closing.
 */
package com.quavoria.user.invoice

import android.os.Bundle
import android.view.View
import app.binding.ActivityInvoiceResultBinding
import com.quavoria.core.BaseActivity
import com.quavoria.data.RxBusUpdateResult
import org.greenrobot.eventbus.EventBus

class InvoiceResultActivity : BaseActivity() {

    private lateinit var binding: ActivityInvoiceResultBinding

    private fun updateListAndFinish(view: View) {
        // Posts "update_invoice_list" so subscribers can refresh, then closes; the view argument
        // is unused.
        EventBus.getDefault().post(RxBusUpdateResult("update_invoice_list", null))
        finish()
    }

    private fun openHistoryAndFinish(view: View) {
        // The "FINISH_ACTIVITY" event goes out before the history list is started, and this screen
        // then finishes as well.
        EventBus.getDefault().post(RxBusUpdateResult("FINISH_ACTIVITY", null))
        InvoiceHistoryListActivity.start(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true)

        binding.layoutActionbar.barTitleName.visibility = View.VISIBLE
        binding.layoutActionbar.barTitleName.text = "开具发票"

        binding.invoiceHome.setOnClickListener { updateListAndFinish(it) }
        binding.invoiceHistory.setOnClickListener { openHistoryAndFinish(it) }
    }
}
