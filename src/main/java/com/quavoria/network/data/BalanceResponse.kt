/*
 * Holds a user's coin total and user id, both null until set.
 */
package com.quavoria.network.data

data class BalanceResponse(
        var totalCoin: Int? = null,
        var userId: String? = null
)
