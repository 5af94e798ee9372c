package com.quavoria.network

import com.quavoria.network.data.SearchCountResponse

object ProfileSearchCountMapper : (SearchCountResponse) -> Int? {
    /**
     * Keeps only totalCount and drops the rest; a null count stays null.
     */
    override fun invoke(searchCountInfo: SearchCountResponse): Int? {
        return searchCountInfo.totalCount
    }
}
