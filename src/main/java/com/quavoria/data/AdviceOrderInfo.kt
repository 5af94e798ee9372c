/*
 * Holds an advice order's details; every property is nullable and defaults to null.
 */
package com.quavoria.data

data class AdviceOrderInfo(
    var orderId: String? = null,
    var cityId: Int? = null,
    var province: String? = null,
    var city: String? = null,
    var price: Double? = null,
    var question: String? = null,
    var orderStatus: Int? = null,
    var createDate: Long? = null
)
