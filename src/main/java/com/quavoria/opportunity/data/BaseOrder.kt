/*
 * Holds one order's fields in a mutable data class, so equality, hashing, copy and toString all
 * use every constructor field.
 */
package com.quavoria.opportunity.data

/**
 * Callers must supply the first seven values; the rest have defaults, with contactName and company
 * starting empty rather than null.
 */
data class BaseOrder(
    var orderId: String,
    var orderType: Int,
    var orderStatus: Int,
    var orderTitle: String,
    var creatorAvatar: String?,
    var contactName: String? = "",
    var createDate: Long,
    var realName: String? = null,
    var subOrderType: String? = null,
    var optimization: Boolean = false,
    var orderDesc: String? = null,
    var address: String? = null,
    var company: String? = "",
    var offerPrice: Double? = null,
)
