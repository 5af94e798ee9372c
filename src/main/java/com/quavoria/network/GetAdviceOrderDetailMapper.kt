package com.quavoria.network

import com.quavoria.network.data.AdviceOrderDetailResponse

/**
 * Identity mapping that keeps the full advice order detail, unlike GetAnswerListMapper.
 */
internal object GetAdviceOrderDetailMapper : (AdviceOrderDetailResponse) -> AdviceOrderDetailResponse {
    override fun invoke(p1: AdviceOrderDetailResponse): AdviceOrderDetailResponse {
        return p1
    }
}
