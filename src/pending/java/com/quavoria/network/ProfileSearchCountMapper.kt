package com.quavoria.network

import com.quavoria.network.data.SearchCountResponse

object ProfileSearchCountMapper : (SearchCountResponse) -> Int {
    /**
     * Keeps only totalCount and drops the rest; a missing count reads as 0.
     */
    override fun invoke(searchCountInfo: SearchCountResponse): Int {
        return searchCountInfo.totalCount
    }
}
