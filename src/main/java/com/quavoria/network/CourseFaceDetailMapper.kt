/*
 * Function object for LiveRoomInfoResponse: invoke returns p1 unchanged, with no copy.
 */
package com.quavoria.network

import com.quavoria.network.data.LiveRoomInfoResponse

internal object CourseFaceDetailMapper : (LiveRoomInfoResponse) -> LiveRoomInfoResponse {
    override fun invoke(p1: LiveRoomInfoResponse): LiveRoomInfoResponse {
        return p1
    }
}
