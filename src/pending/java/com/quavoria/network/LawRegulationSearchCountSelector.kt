package com.quavoria.network

import com.quavoria.network.data.SearchCountResponse

class LawRegulationSearchCountSelector private constructor(): (SearchCountResponse) -> Int? {

    /**
     * Null totalCount comes out as null; no default count is supplied.
     */
    override fun invoke(response: SearchCountResponse): Int? {
        return response.totalCount
    }

    companion object {
        @JvmField
        val INSTANCE = LawRegulationSearchCountSelector()
    }
}
