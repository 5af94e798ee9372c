/*
 * Passes the recharge price response through untouched, returning the same instance it was given.
 */
package com.quavoria.network

import com.quavoria.network.data.RechargePriceResponse

object RechargePriceMapper : Function1<RechargePriceResponse, RechargePriceResponse> {
    override fun invoke(response: RechargePriceResponse): RechargePriceResponse {
        return response
    }

}
