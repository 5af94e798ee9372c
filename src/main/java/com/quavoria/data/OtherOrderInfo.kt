/*
 * Mutable record of one order's location, contact, description and pricing, with every property
 * nullable and defaulting to null so any subset can be filled.
 */
package com.quavoria.data

/**
 * intentionPrice is kept as text, while price, realPrice and offerPrice are Double.
 */
data class OtherOrderInfo(
    var orderId: String? = null,
    var creatorId: String? = null,
    var takerId: String? = null,
    var province: String? = null,
    var city: String? = null,
    var address: String? = null,
    var orderTypeDescription: String? = null,
    var intentionPrice: String? = null,
    var detail: String? = null,
    var contactName: String? = null,
    var contactPhone: String? = null,
    var price: Double? = null,
    var createDate: Long? = null,
    var orderStatus: Int? = null,
    var realPrice: Double? = null,
    var offerPrice: Double? = null
)
