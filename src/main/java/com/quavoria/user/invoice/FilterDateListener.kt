/*
 * Reacts only to the time-range callback of the invoice dialog, passing both bounds unchanged to
 * the activity's filterDate.
 */
package com.quavoria.user.invoice

//把选中的日期范围交给 InvoiceListActivity 筛选
class FilterDateListener(private val activity: InvoiceListActivity) : InvoiceDialogs.InvoiceDialogListener {
    override fun onConfirm() {
    }

    override fun onInvoiceTypeSelected(type: Int) {
    }

    override fun onTimeRangeSelected(startTime: String?, endTime: String?) {

        activity.filterDate(startTime, endTime)
    }
}
