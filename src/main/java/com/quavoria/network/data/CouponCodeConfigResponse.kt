/*
 * Holds a show flag defaulting to false, plus name and url, both null.
 */
package com.quavoria.network.data

data class CouponCodeConfigResponse(
        var show: Boolean? = false,
        var name: String? = null,
        var url: String? = null
)
