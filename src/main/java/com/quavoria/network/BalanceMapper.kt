/*
 * Extracts the money field from a wallet balance response, keeping null as null.
 */
package com.quavoria.network

import com.quavoria.network.data.WalletBalanceResponse

internal object BalanceMapper : (WalletBalanceResponse) -> Double? {
    override fun invoke(response: WalletBalanceResponse): Double? = response.money

}
