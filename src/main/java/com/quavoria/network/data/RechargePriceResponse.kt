/*
 * Wraps the recharge price list, which defaults to empty but may still be set to null.
 */
package com.quavoria.network.data

data class RechargePriceResponse(
        var list: List<RechargePrice>? = emptyList()
)
