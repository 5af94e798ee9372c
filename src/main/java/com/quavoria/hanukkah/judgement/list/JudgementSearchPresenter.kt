/*
 * Loads one page of judgement search results from the REST client and forwards the outcome to the
 * JudgementListView. Each loadJudgements call cancels the previous request first, so only the
 * latest request can reach the view. The error and completion paths both hide the loading
 * indicator.
 */
package com.quavoria.hanukkah.judgement.list

import com.quavoria.data.SearchCondition
import com.quavoria.hanukkah.judgement.list.JudgementListContract.JudgementListPresenter
import com.quavoria.hanukkah.judgement.list.JudgementListContract.JudgementListView
import com.quavoria.network.RestClient
import extension.toConditionStrings as toMap
import rx.Subscription

class JudgementSearchPresenter(private val view: JudgementListView) :
        JudgementListPresenter {
    private var subscription: Subscription? = null
    override fun loadJudgements(conditions: List<SearchCondition>, page: Int, sort: Int) {
        subscription?.unsubscribe()
        // Only the first page shows the loading indicator
        if (page == 0) {
            view.showLoadingIndicator(true)
        } else {
            view.showLoadingIndicator(false)
        }
        // The search conditions become the request's parameter map through the imported extension.
        val parameters = conditions.toMap()
        val request = RestClient.get().judgementSearchList(parameters, PAGE_SIZE, page, sort)
        // The page number is passed back with the results so the view knows which page they belong
        // to.
        subscription = request.subscribe({ response -> view.showJudgementResults(response.judgementSearchResultInfo, page) }, { error ->
            view.showLoadError(error)
            view.showLoadingIndicator(false)
        }, {
            view.showLoadingIndicator(false)
            subscription = null
        })
    }

    /**
     * Cancelling here stops callbacks from reaching a view that is being destroyed.
     */
    override fun onDestroy() {
        subscription?.unsubscribe()
    }

    companion object {
        /**
         * Number of results requested per page.
         */
        private const val PAGE_SIZE = 20
    }
}
