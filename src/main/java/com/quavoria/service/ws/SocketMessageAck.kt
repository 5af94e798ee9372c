/*
 * Acknowledgement message with a numeric type; payload defaults to null and platform to Android.
 */
package com.quavoria.service.ws

data class SocketMessageAck (
    var type: Int,
    val payload: MessageAckData? = null,
    val platform: String = "Android"
)
