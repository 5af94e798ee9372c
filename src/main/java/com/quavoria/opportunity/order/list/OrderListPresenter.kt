/*
 * Forwards three kinds of order queries to RestClient and pushes the results to the contract view.
 * Success and error callbacks hide the loading indicator, and failures reach the view as showError
 * with an empty string. onDestroy must be called when the view goes away so that all three
 * subscriptions are released.
 */
package com.quavoria.opportunity.order.list

import com.quavoria.network.RestClient
import rx.Subscription

/**
 * Each load type has its own subscription; a new load unsubscribes the earlier one before
 * overwriting the field.
 */
class OrderListPresenter(val view: OrderListContract.View) : OrderListContract.Presenter {
    private var subscription1: Subscription? = null
    private var subscription2: Subscription? = null
    private var subscription3: Subscription? = null

    override fun loadMyPublishOrders(status: String?, page: Int) {
        val ob = RestClient.get().getPublishOrders(status, page)
        subscription1?.unsubscribe()
        // The response is destructured by position into count and result, and a null count is
        // reported to the view as 0.
        subscription1 = ob.subscribe({ (count, result) ->
            view.showLoadingIndicator(false)
            view.showMyPublishOrders(result, count ?: 0)
        }, {
            // This is the only load whose error callback prints the stack trace.
            it.printStackTrace()
            view.showLoadingIndicator(false)
            view.showError("")
        }, {
            view.showLoadingIndicator(false)
            // The field keeps the finished subscription, so onDestroy or the next load may
            // unsubscribe it again.
            subscription1?.unsubscribe()
        })
    }

    override fun loadMyTakeOrders(status: String?, page: Int) {
        val ob = RestClient.get().getTakeOrders(status, page)
        subscription2?.unsubscribe()
        subscription2 = ob.subscribe({
            view.showLoadingIndicator(false)
            view.showMyTakeOrders(it.orders, it.count ?: 0)
        }, {
            view.showLoadingIndicator(false)
            view.showError("")
        }, {
            view.showLoadingIndicator(false)
            subscription2?.unsubscribe()
        })
    }

    override fun loadOrders(category: Int?, sort: Int?, status: Int?, page: Int) {
        val ob = RestClient.get().getOrders(category, sort, status, page)
        subscription3?.unsubscribe()
        subscription3 = ob.subscribe({
            view.showLoadingIndicator(false)
            // Only the orders are passed on, with no count, unlike the other two loads.
            view.showOrders(it.orders)
        }, {
            view.showLoadingIndicator(false)
            view.showError("")
        }, {
            // This completion callback does not touch the loading indicator, unlike the other two
            // completion callbacks.
            subscription3?.unsubscribe()
        })
    }

    /**
     * Each subscription is unsubscribed whether it is still active or already finished, and a
     * field never assigned is skipped by the safe call.
     */
    override fun onDestroy() {
        this.subscription1?.unsubscribe()
        this.subscription2?.unsubscribe()
        this.subscription3?.unsubscribe()
    }

}
