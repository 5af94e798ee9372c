package com.quavoria.network.data

/**
 * Quote for an enquiry order.
 */
data class OrderApplyRequest(
    var offerPrice: Double? = null,
    var negotiable: Boolean? = null,
    var expressInclude: Boolean? = null,
    var copyInclude: Boolean? = null,
    var transportationInclude: Boolean? = null,
    var remark: String? = null
)
