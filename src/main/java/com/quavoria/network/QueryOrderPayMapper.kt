/*
 * Returns the order pay status response it is given, unchanged, so this mapping step passes the
 * data through.
 */
package com.quavoria.network

import com.quavoria.network.data.QueryOrderPayStatusResponse

object QueryOrderPayMapper : (QueryOrderPayStatusResponse) -> QueryOrderPayStatusResponse {
    override fun invoke(statusResponse: QueryOrderPayStatusResponse): QueryOrderPayStatusResponse {
        return statusResponse
    }
}
