package com.quavoria.user.invoice

import com.quavoria.network.data.InvoiceHistoryResponse

/**
 * The invoices the user has requested, a page at a time.
 */
interface InvoiceHistoryContract {

    interface InvoiceHistoryView {
        fun showInvoiceHistory(invoice: InvoiceHistoryResponse, page: Int)

        fun showLoadingIndicator(loading: Boolean)

        fun showError(error: String)
    }

    interface InvoiceHistoryPresenter {
        fun loadInvoiceHistory(page: Int)

        fun onDestroy()
    }
}
