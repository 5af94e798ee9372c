/*
 * Function object for LiveRoomInfoResponse: invoke returns p1 itself, with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.LiveRoomInfoResponse

internal object CourseVideoDetailMapper : (LiveRoomInfoResponse) -> LiveRoomInfoResponse {
    override fun invoke(p1: LiveRoomInfoResponse): LiveRoomInfoResponse {
        return p1
    }
}
