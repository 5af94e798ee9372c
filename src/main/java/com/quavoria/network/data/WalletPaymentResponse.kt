/*
 * Wraps a nullable list of WalletPayment entries, which is null rather than empty by default.
 */
package com.quavoria.network.data

data class WalletPaymentResponse(
        var payments: List<WalletPayment>? = null
)
