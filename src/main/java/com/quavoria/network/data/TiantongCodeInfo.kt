/*
 * Holds a code item's titles, labels, price, purchase state and payments.
 */
package com.quavoria.network.data

/**
 * Every field is nullable except hasPurchased, which defaults to false.
 */
data class TiantongCodeInfo(
    var tiantongCodeId: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var labels: List<String>? = null,
    var hasPurchased: Boolean = false,
    var type: Int? = null,
    var listPrice: Double? = null,
    var buyStatus: Int? = null,
    var payments: List<Payment>? = null,
    var salesOrderId: String? = null
)
