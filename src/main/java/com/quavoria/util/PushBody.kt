/*
 * Payload of a push message: an optional title and a custom PushData.
 */
package com.quavoria.util

data class PushBody(
    var custom: PushData? = null,
    var title: String? = null
)
