/*
 * Mutable holder for the fields of a payment request; all fourteen properties are nullable and
 * default to null, so a caller can set only the ones a given payment uses.
 */
package com.quavoria.network.data

data class PaymentByWsCoinRequest(

        var channel: Int? = null,
        var courseId: String? = null,
        var price: Int? = null,
        var payAmount: Int? = null,
        var count: Int? = null,
        var payType: Int? = null,
        var orderType: Int? = null,
        var couponId: String? = null,
        var couponName: String? = null,
        var couponAmount: Int? = null,
        var marketingChannel: Int? = null,
        var marketingId: String? = null,
        var marketingPrice: Int? = null,
        var groupOrderId: String? = null

)
