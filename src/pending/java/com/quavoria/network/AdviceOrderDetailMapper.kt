package com.quavoria.network

import com.quavoria.data.AdviceAnswerInfo
import com.quavoria.network.data.AnswerDataResponse

/**
 * Yields only the answers list from the answer data response.
 */
object AdviceOrderDetailMapper : (AnswerDataResponse) -> List<AdviceAnswerInfo> {
    override fun invoke(response: AnswerDataResponse): List<AdviceAnswerInfo> {
        return response.answers!!
    }
}
