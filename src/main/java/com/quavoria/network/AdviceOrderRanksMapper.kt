/*
 * Returns the advice order ranks response unchanged, serving as a pass-through function object.
 */
package com.quavoria.network

import com.quavoria.network.data.AdviceOrderRanksResponse

object AdviceOrderRanksMapper : (AdviceOrderRanksResponse) -> AdviceOrderRanksResponse {
    override fun invoke(response: AdviceOrderRanksResponse): AdviceOrderRanksResponse {
        return response
    }
}
