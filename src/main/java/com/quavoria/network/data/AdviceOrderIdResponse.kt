package com.quavoria.network.data

/**
 * orderId defaults to null, so callers must handle a missing id.
 */
data class AdviceOrderIdResponse(var orderId: String? = null)
