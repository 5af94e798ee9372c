package com.quavoria.network.data

/**
 * orderId defaults to null, so callers must handle a missing id. outTradeNo is the trade number the
 * payment of the question is made under.
 */
data class AdviceOrderIdResponse(var orderId: String? = null, var outTradeNo: String = "")
