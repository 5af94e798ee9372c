/*
 * Outgoing socket message: a numeric type, optional user and device ids, platform defaulting to
 * Android.
 */
package com.quavoria.service.ws

data class SocketMessageSend(
        var type: Int,
        val payload: PayloadSend? = null,
        val platform: String = "Android"
)
