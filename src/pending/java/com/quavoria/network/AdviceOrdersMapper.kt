package com.quavoria.network

import com.quavoria.data.AdviceOrderItemInfo
import com.quavoria.network.data.AdviceOrderItemsResponse

/**
 * Yields the adviceOrderItems list exactly as the response holds it.
 */
object AdviceOrdersMapper : (AdviceOrderItemsResponse) -> List<AdviceOrderItemInfo> {
    override fun invoke(response: AdviceOrderItemsResponse): List<AdviceOrderItemInfo> {
        return response.adviceOrderItems!!
    }
}
