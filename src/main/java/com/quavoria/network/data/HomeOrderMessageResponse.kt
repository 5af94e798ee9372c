/*
 * Wraps a nullable list of HomeOrderInfo entries, which defaults to empty rather than null.
 */
package com.quavoria.network.data

data class HomeOrderMessageResponse(
        var baseOrderInfoList: List<HomeOrderInfo>? = emptyList()
)
