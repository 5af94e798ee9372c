package com.quavoria.user.invoice

import com.quavoria.network.data.InvoiceCompanyResponse
import com.quavoria.network.data.InvoiceDetailResponse
import com.quavoria.network.data.InvoiceResponse
import com.quavoria.network.data.SubmitInvoiceRequest

/**
 * Invoicing: the orders that can be invoiced (a page at a time, by invoice status and time span),
 * the company that issues invoices, the details of the last request, and sending a request.
 */
interface InvoiceContract {

    interface InvoiceView {
        fun showInvoice(invoice: InvoiceResponse, type: Int)

        fun showInvoiceLastInfo(lastInfo: InvoiceDetailResponse)

        fun showInvoiceCompany(company: InvoiceCompanyResponse)

        fun showSubmitResult()

        fun showLoadingIndicator(loading: Boolean)

        fun showError(errorDesc: String)
    }

    interface InvoicePresenter {
        fun loadInvoiceList(pageNo: Int, pageSize: Int?, type: Int, startTime: String? = null, endTime: String? = null)

        fun loadInvoiceLastInfo()

        fun loadInvoiceCompany()

        fun submitInvoice(body: SubmitInvoiceRequest)

        fun onDestroy()
    }
}
