/*
 * Identity function object for the coin balance response; the input comes back unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.WsCoinBalanceResponse

object WsCoinBalanceMapper : (WsCoinBalanceResponse) -> WsCoinBalanceResponse {
    override fun invoke(p1: WsCoinBalanceResponse): WsCoinBalanceResponse {
        return p1
    }
}
