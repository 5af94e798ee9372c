package com.quavoria.opportunity.order.list

import com.quavoria.core.Destroyable
import com.quavoria.core.LoadingView
import com.quavoria.opportunity.data.BaseOrder

/** The order lists: the plaza's open orders, and the orders the user published or took. */
interface OrderListContract {

    interface View : LoadingView {
        fun showOrders(orders: List<BaseOrder>)

        /** count is the total the server reports for the user's published orders. */
        fun showMyPublishOrders(orders: List<BaseOrder>, count: Int)

        fun showMyTakeOrders(orders: List<BaseOrder>, count: Int)
    }

    interface Presenter : Destroyable {
        /** status is a comma-separated list of order states, or null for all. */
        fun loadMyPublishOrders(status: String?, page: Int)

        fun loadMyTakeOrders(status: String?, page: Int)

        fun loadOrders(category: Int?, sort: Int?, status: Int?, page: Int)
    }
}
