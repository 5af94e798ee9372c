package com.quavoria.network

import com.quavoria.data.AdviceOrderItemInfo
import com.quavoria.network.data.AdviceOrderItemsResponse

/**
 * Yields the adviceOrderItems list; the other response fields are discarded.
 */
object AdviceOrderAnswerMapper : (AdviceOrderItemsResponse) -> List<AdviceOrderItemInfo> {
    override fun invoke(response: AdviceOrderItemsResponse): List<AdviceOrderItemInfo> {
        return response.adviceOrderItems!!
    }
}
