package com.quavoria.network

import com.quavoria.network.data.AdviceOrderDetailResponse

/**
 * Identity mapping that keeps the full advice order detail, unlike RestClientGetAnswerList1.
 */
internal object RestClientGetAdviceOrderDetail1 : (AdviceOrderDetailResponse) -> AdviceOrderDetailResponse {
    override fun invoke(p1: AdviceOrderDetailResponse): AdviceOrderDetailResponse {
        return p1
    }
}
