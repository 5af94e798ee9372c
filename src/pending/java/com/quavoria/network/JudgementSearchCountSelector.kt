package com.quavoria.network

import com.quavoria.network.data.SearchCountResponse

class JudgementSearchCountSelector private constructor(): (SearchCountResponse) -> Int {

    /**
     * A missing totalCount reads as 0.
     */
    override fun invoke(response: SearchCountResponse): Int {
        return response.totalCount
    }

    companion object {
        @JvmField
        val INSTANCE = JudgementSearchCountSelector()
    }
}
