package com.quavoria.network

import com.quavoria.data.AdviceOrderItemInfo
import com.quavoria.network.data.AdviceOrderItemsResponse

/**
 * Yields the adviceOrderItems list; the other response fields are discarded.
 */
object AdviceOrderAnswerMapper : (AdviceOrderItemsResponse) -> MutableList<AdviceOrderItemInfo> {
    override fun invoke(response: AdviceOrderItemsResponse): MutableList<AdviceOrderItemInfo> {
        return response.adviceOrderItems!!
    }
}
