/*
 * Holds a nullable wsCoin count, a freeCount that defaults to 0 rather than null, and the society
 * id and name.
 */
package com.quavoria.network.data

data class WsCoinBalanceResponse(
        var wsCoin: Int? = null,
        var freeCount: Int? = 0,
        var societyId: String? = null,
        var societyName: String? = null
)
