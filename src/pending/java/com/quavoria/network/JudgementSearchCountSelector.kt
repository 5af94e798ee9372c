package com.quavoria.network

import com.quavoria.network.data.SearchCountResponse

class JudgementSearchCountSelector private constructor(): (SearchCountResponse) -> Int? {

    /**
     * A null totalCount is passed on as null, not zero.
     */
    override fun invoke(response: SearchCountResponse): Int? {
        return response.totalCount
    }

    companion object {
        @JvmField
        val INSTANCE = JudgementSearchCountSelector()
    }
}
