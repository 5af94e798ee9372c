/*
 * Returns its LiveRoomSignStateResponse argument as is. @JvmField makes INSTANCE a static field
 * for Java callers.
 */
package com.quavoria.network

import com.quavoria.network.data.LiveRoomSignStateResponse

class LiveRoomSignStateIdentity private constructor() : (LiveRoomSignStateResponse) -> LiveRoomSignStateResponse {

    override fun invoke(response: LiveRoomSignStateResponse): LiveRoomSignStateResponse {
        return response
    }
    companion object {
        @JvmField
        val INSTANCE = LiveRoomSignStateIdentity()
    }
}
