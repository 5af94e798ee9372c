/*
 * Reports a phone, a nickName and a nullable hasBound flag that starts as false rather than null.
 */
package com.quavoria.network.data

data class WxBindStateResponse(
        var phone: String? = null,
        var hasBound: Boolean? = false,
        var nickName: String? = null
)
