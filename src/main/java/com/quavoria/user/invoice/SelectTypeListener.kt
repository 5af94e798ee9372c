/*
 * Reacts only to the invoice-type choice among the dialog callbacks, passing the selected type to
 * the activity's setSelectType.
 */
package com.quavoria.user.invoice

//把选中的发票类型交给 InvoiceListActivity
class SelectTypeListener(private val activity: InvoiceListActivity) : InvoiceDialogs.InvoiceDialogListener {
    override fun onConfirm() {
    }

    override fun onInvoiceTypeSelected(type: Int) {
        activity.setSelectType(type)
    }

    override fun onTimeRangeSelected(startTime: String?, endTime: String?) {
    }


}
