package com.quavoria.network

import com.quavoria.data.AdviceOrderItemInfo
import com.quavoria.network.data.AdviceOrderItemsResponse

/**
 * Yields the adviceOrderItems list, with no filtering or reordering applied.
 */
object AdviceOrderQuestionMapper : (AdviceOrderItemsResponse) -> List<AdviceOrderItemInfo> {
    override fun invoke(response: AdviceOrderItemsResponse): List<AdviceOrderItemInfo> {
        return response.adviceOrderItems!!
    }
}
