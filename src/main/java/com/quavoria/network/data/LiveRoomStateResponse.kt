/*
 * Wraps a single nullable status integer that defaults to zero.
 */
package com.quavoria.network.data

data class LiveRoomStateResponse(
    var status: Int? = 0
)
