/*
 * Carries an order's trade_no and a numeric payResult; both are nullable and default to null.
 */
package com.quavoria.network.data

data class QueryOrderPayStatusResponse(
        var trade_no: String? = null,
        var payResult: Int? = null
)
