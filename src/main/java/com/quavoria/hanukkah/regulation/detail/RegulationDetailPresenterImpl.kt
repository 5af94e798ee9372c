/*
 * Loads one regulation's detail and passes it to the view, keeping at most one request
 * subscription alive. onDestroy cancels that subscription.
 */
package com.quavoria.hanukkah.regulation.detail

import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import rx.Subscription

class RegulationDetailPresenterImpl(private val view: RegulationDetailContract.RegulationDetailView) :
        RegulationDetailContract.RegulationDetailPresenter {

    private var subscription: Subscription? = null

    override fun loadRegulationDetail(lawRegulationId: String) {
        view.showLoadingIndicator(true)

        // Cancels any earlier request, so a stale response cannot reach the view after a newer id
        // was asked for.
        subscription?.unsubscribe()

        // Completion clears the field so that onDestroy has nothing left to cancel. An error ends
        // the stream without reaching the completion callback, so the field is not cleared on
        // error.
        subscription = RestClient.get().lawRegulationDetail(lawRegulationId).subscribe(
                { callOnNext(it) },
                { showError(it) },
                { clearSubscription() })
    }

    private fun callOnNext(info: LawRegulationDetailInfo) {
        view.showLoadingIndicator(false)
        view.showRegulationDetail(info)
    }

    private fun showError(e: Throwable) {
        // Only QuavoRiaThrowable carries a message for the view; other errors show nothing.
        if (e is QuavoRiaThrowable) view.showError(e.msg)
    }

    private fun clearSubscription() {
        subscription = null
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
    }
}
