/*
 * Loads one page of invoice history and reports it to the view, turning the loading indicator on
 * first and off on both success and error. The page number is passed back with the result.
 * onDestroy cancels the request held in subscription.
 */
package com.quavoria.user.invoice

import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import rx.Subscription

class InvoiceHistoryPresenterImpl(var view: InvoiceHistoryContract.InvoiceHistoryView) : InvoiceHistoryContract.InvoiceHistoryPresenter {

    /**
     * Each load overwrites this, so onDestroy can cancel only the most recent request.
     */
    var subscription: Subscription? = null

    override fun loadInvoiceHistory(page: Int) {
        view.showLoadingIndicator(true)
        subscription = RestClient.get().invoiceHistoryList(page)
                .subscribe({
                    view.showLoadingIndicator(false)
                    // The page is handed back with the rows so the view can tell which page the
                    // rows belong to.
                    view.showInvoiceHistory(it, page)
                }, {
                    view.showLoadingIndicator(false)
                    // Errors of other types show no message, but still reach the view.
                    view.showError((it as? QuavoRiaThrowable)?.msg ?: "")
                })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
    }
}
