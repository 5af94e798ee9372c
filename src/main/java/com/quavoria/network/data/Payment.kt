/*
 * Holds payment type, sales price and activity fields, each defaulting to null.
 */
package com.quavoria.network.data

data class Payment(
    var paymentType:Int? = null,
    var salesPrice:Double? = null,
    var activityName: String? = null,
    var activityId: String? = null
)
