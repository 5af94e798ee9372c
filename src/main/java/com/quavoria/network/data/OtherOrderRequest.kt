/*
 * Carries an order's location, contact, type and price fields; each is nullable with a null
 * default, so callers can set any subset.
 */
package com.quavoria.network.data

data class OtherOrderRequest(
    var province: String? = null,
    var city: String? = null,
    var address: String? = null,
    var cityId: Int? = null,
    var orderTypeDescription: String? = null,
    var intentionPrice: String? = null,
    var contactName: String? = null,
    var contactPhone: String? = null,
    var detail: String? = null,
    var orderTypeCode: Long? = null,
    var offerPrice: Double? = null
)
