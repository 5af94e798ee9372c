package com.quavoria.network.data

/**
 * price is in cents.
 */
data class PreOrderRequest(
    var orderId: String? = null,
    var type: Int? = null,
    var price: Int? = null,
    var hanukkahId: String? = null
)
