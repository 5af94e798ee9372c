/*
 * Fetches a result count for the selected search conditions from one of three count endpoints,
 * picked by the search type fixed at construction, and passes the response to the view. The
 * presenter registers itself with the view when created. Each new selection cancels the previous
 * request, so only the newest conditions produce a view update, and onDestroy cancels the last
 * one. A search type matching none of the three branches still shows the filter but sends no
 * request.
 */
package com.quavoria.hanukkah.filter

import com.quavoria.data.SearchCondition
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.search.SearchActivity
import extension.SearchConditionMapper
import rx.Subscription

class SearchCountPresenter(val view: FilterContract.FilterView,val searchType: Int): FilterContract.FilterPresenter {
    /**
     * Holds the latest count request so the next selection or onDestroy can cancel it.
     */
    private var subscription: Subscription? = null

    init {
        // Runs during construction, so the view holds this presenter before any of its methods are
        // called.
        view.attachPresenter(this)
    }

    override fun onSearchConditionsSelected(searchConditions: List<SearchCondition>) {
        // Cancelling first keeps a slower response for older conditions from overwriting the count
        // for the newer ones.
        subscription?.unsubscribe()

        // The filter is shown before, and regardless of, the type check below.
        view.setFilterVisible(true)
        // The three branches differ only in the endpoint. Each maps the conditions with
        // SearchConditionMapper.toSearchParams, sends the response to setSelectedPosition and only
        // prints errors.
        if (searchType == SearchActivity.TYPE_CASE) {
            subscription = RestClient.get().judgementSearchCount(SearchConditionMapper.toSearchParams(searchConditions)).subscribe({ list ->
                view.setSelectedPosition(list)
            }) { throwable ->
                if (throwable is QuavoRiaThrowable) {
                    throwable.printStackTrace()
                }
                throwable.printStackTrace()
            }
        }else if (searchType == SearchActivity.TYPE_LAWYER) {
            subscription = RestClient.get().profileSearchCount(SearchConditionMapper.toSearchParams(searchConditions)).subscribe({ list ->
                view.setSelectedPosition(list)
            }) { throwable ->
                if (throwable is QuavoRiaThrowable) {
                    throwable.printStackTrace()
                }
                throwable.printStackTrace()
            }
        } else if (searchType == SearchActivity.TYPE_REGULATION) {
            subscription = RestClient.get().lawRegulationSearchCount(SearchConditionMapper.toSearchParams(searchConditions)).subscribe({ list ->
                view.setSelectedPosition(list)
            }) { throwable ->
                if (throwable is QuavoRiaThrowable) {
                    throwable.printStackTrace()
                }
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Cancels only the most recent request, which is the only one still held.
     */
    override fun onDestroy() {
        subscription?.unsubscribe()
    }

}
