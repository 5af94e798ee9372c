/*
 * Wraps a single Double amount that defaults to 0.0 when not given.
 */
package com.quavoria.network.data

data class WalletBalanceResponse(
    var money: Double = 0.0
)
