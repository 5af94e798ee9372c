/*
 * Passes a LiveRoomInfoResponse through unchanged as a function value, reached through the one
 * INSTANCE.
 */
package com.quavoria.network

import com.quavoria.network.data.LiveRoomInfoResponse

/**
 * 直播间信息
 */
class LiveRoomInfoIdentity private constructor() : (LiveRoomInfoResponse) -> LiveRoomInfoResponse {

    override fun invoke(response: LiveRoomInfoResponse): LiveRoomInfoResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = LiveRoomInfoIdentity()
    }
}
