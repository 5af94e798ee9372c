package com.quavoria.network

import com.quavoria.data.AdviceOrderItemInfo
import com.quavoria.network.data.AdviceOrderItemsResponse

/**
 * Yields the adviceOrderItems list exactly as the response holds it.
 */
object AdviceOrdersMapper : (AdviceOrderItemsResponse) -> MutableList<AdviceOrderItemInfo> {
    override fun invoke(response: AdviceOrderItemsResponse): MutableList<AdviceOrderItemInfo> {
        return response.adviceOrderItems!!
    }
}
