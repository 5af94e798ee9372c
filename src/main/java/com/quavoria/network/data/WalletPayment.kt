/*
 * One wallet entry, where inOut defaults to 1, money defaults to 0.0, and message and date default
 * to null.
 */
package com.quavoria.network.data

data class WalletPayment(
        var message: String? = null,
        var inOut: Int = 1,
        var money: Double = 0.0,
        var date: Long? = null
)
