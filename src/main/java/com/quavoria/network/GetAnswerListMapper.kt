/*
 * Keeps only the answers list of an AdviceOrderDetailResponse and drops the rest of the order
 * detail.
 */
package com.quavoria.network

import com.quavoria.data.AnswerInfo
import com.quavoria.network.data.AdviceOrderDetailResponse

internal object GetAnswerListMapper : (AdviceOrderDetailResponse) -> List<AnswerInfo> {
    override fun invoke(p1: AdviceOrderDetailResponse): List<AnswerInfo> {
        return p1.answers
    }
}
