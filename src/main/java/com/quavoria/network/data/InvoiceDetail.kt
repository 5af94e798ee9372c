/*
 * Holds mutable course, order and amount fields, all defaulted so an instance builds with no
 * arguments.
 */
package com.quavoria.network.data

/**
 * Only isSelect and courseType are non-null; courseType defaults to -1.
 */
data class InvoiceDetail(
        var courseId: String? = null,
        var courseName: String? = null,
        var createTime: String? = null,
        var price: Int? = null,
        var payAmount: Int? = null,
        var couponAmount: Int? = null,
        var wscoin: Int? = null,
        var extraWscoin: Int? = null,
        var invoiceStatus: Int? = 0,
        var pType: Int? = 0,
        var isSelect: Boolean = false,

        var pTypeName: String? = "",
        var courseType: Int = -1,
        var orderId: String? = null) {
}
