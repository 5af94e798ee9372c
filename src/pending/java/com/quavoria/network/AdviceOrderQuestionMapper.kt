package com.quavoria.network

import com.quavoria.data.AdviceOrderItemInfo
import com.quavoria.network.data.AdviceOrderItemsResponse

/**
 * Yields the adviceOrderItems list, with no filtering or reordering applied.
 */
object AdviceOrderQuestionMapper : (AdviceOrderItemsResponse) -> MutableList<AdviceOrderItemInfo> {
    override fun invoke(response: AdviceOrderItemsResponse): MutableList<AdviceOrderItemInfo> {
        return response.adviceOrderItems!!
    }
}
