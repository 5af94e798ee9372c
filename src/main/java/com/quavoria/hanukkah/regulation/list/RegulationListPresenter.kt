/*
 * Runs paged regulation searches through RestClient and reports the results, errors and loading
 * state to the view. At most one request is tracked at a time: a new search unsubscribes the
 * previous one, and an error or completion clears the reference. onDestroy cancels any request
 * still running.
 */
package com.quavoria.hanukkah.regulation.list

import com.quavoria.data.SearchCondition
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import extension.SearchConditionMapper
import rx.Subscription
import rx.functions.Action0
import rx.functions.Action1

class RegulationListPresenter(private val view: RegulationListContract.RegulationListView) : RegulationListContract.RegulationListPresenter {

    private var subscription: Subscription? = null
    var searchConditions: List<SearchCondition>? = null

    override fun searchRegulations(conditions: List<SearchCondition>, pageNum: Int, expireCacheSeconds: Int?) {
        // Cancels an earlier request so a late response cannot overwrite the newer one.
        if (subscription != null) {
            subscription!!.unsubscribe()
        }

        // The indicator call receives true only for the first page (pageNum 0).
        if (pageNum == 0) {
            view.showLoadingIndicator(true)
        } else {
            view.showLoadingIndicator(false)
        }

        // Each request asks for PAGE_SIZE results for the given page number, and the optional
        // cache expiry is passed through as given.
        subscription = RestClient.get().searchLawRegulations(SearchConditionMapper.convert(conditions), pageNum, PAGE_SIZE, expireCacheSeconds)
                .subscribe(Action1 { response ->
                    view.showSearchResult(response.lawRegulationSearchResult, pageNum)
                }, Action1 { throwable ->
                    subscription = null
                    view.showLoadingIndicator(false)
                    // Only a QuavoRiaThrowable surfaces a message; any other error just hides the
                    // indicator.
                    if (throwable is QuavoRiaThrowable) {
                        view.showError((throwable as QuavoRiaThrowable).msg)
                    }
                }, Action0 {
                    subscription = null
                    view.showLoadingIndicator(false)
                })
    }

    override fun onDestroy() {
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    companion object {
        private val PAGE_SIZE = 20
    }
}
