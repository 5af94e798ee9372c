/*
 * All fields are nullable and default to null, so it can be built empty.
 */
package com.quavoria.data

data class SubscribeData(
        var orderName: String? = null,
        var orderType: Int? = null,
        var subscribe: Boolean? = null
)
