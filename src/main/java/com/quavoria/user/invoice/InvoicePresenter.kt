/*
 * Connects the invoice view to RestClient. Each load or submit call subscribes to one request and
 * hands either the data or a QuavoRiaThrowable message to the view. The list and submit calls turn
 * the loading indicator on before the request and off on both success and failure. Call onDestroy
 * to cancel the stored subscriptions.
 */
package com.quavoria.user.invoice

import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.SubmitInvoiceRequest
import rx.Subscription

/**
 * A single subscription field is shared. Each company, list or submit request overwrites it, so
 * onDestroy only unsubscribes the most recent of those; the last-info load has its own field.
 */
class InvoicePresenter(
    var view: InvoiceContract.InvoiceView
) : InvoiceContract.InvoicePresenter {


    var subscription: Subscription? = null
    private var lastInfoSubscription: Subscription? = null

    override fun onDestroy() {
        subscription?.unsubscribe()
        lastInfoSubscription?.unsubscribe()
    }

    /**
     * 申请开票最后一次开票信息
     */
    override fun loadInvoiceLastInfo() {
        val getInvoiceLastInfo =
            RestClient.get().invoiceLastApplyInfo()
        // Failures are only logged, and a null result is dropped, so the view gets no call in
        // either case.
        lastInfoSubscription = getInvoiceLastInfo.subscribe({ t ->
            t?.let {
                view.showInvoiceLastInfo(it)
            }
        }, { e ->
            e.printStackTrace()
        })
    }

    /**
     * 开票公司信息
     */
    override fun loadInvoiceCompany() {
        val getInvoiceLastInfo =
            RestClient.get().invoiceCompany()
        subscription = getInvoiceLastInfo.subscribe({ t ->
            t?.let {
                view.showInvoiceCompany(it)
            }
        }, { e ->
            if (e is QuavoRiaThrowable) {
                view.showError(e.msg)
            }
        })
    }

    override fun loadInvoiceList(
        pageNo: Int,
        pageSize: Int?,
        type: Int,
        startTime: String?,
        endTime: String?
    ) {
        view.showLoadingIndicator(true)
        // Missing login info sends an empty user id, and a null pageSize falls back to 10.
        val getInvoiceList =
            RestClient.get().invoiceList(
                UserSessionCache.loginUserInfo?.hanukkahUserId.orEmpty(),
                type,
                pageSize ?: 10,
                pageNo,
                startTime,
                endTime
            )
        subscription = getInvoiceList.subscribe({ t ->
            t.let {
                // The requested type is passed back with the page, so the view knows which type
                // the results were loaded for.
                view.showInvoice(it, type)
                view.showLoadingIndicator(false)
            }
        }, { e ->
            if (e is QuavoRiaThrowable) {
                view.showError(e.msg)
            }
            view.showLoadingIndicator(false)
        })
    }

    override fun submitInvoice(body: SubmitInvoiceRequest) {
        view.showLoadingIndicator(true)
        // The response body is ignored and only success reaches the view; errors other than
        // QuavoRiaThrowable just hide the indicator.
        subscription = RestClient.get().submitInvoice(body).subscribe({ _ ->
            view.showLoadingIndicator(false)
            view.showSubmitResult()
        }, { e ->
            view.showLoadingIndicator(false)
            if (e is QuavoRiaThrowable) {
                view.showError(e.msg)
            }
        })
    }
}
