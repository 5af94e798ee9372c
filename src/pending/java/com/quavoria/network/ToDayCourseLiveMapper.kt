package com.quavoria.network

import com.quavoria.network.data.HomeTodayCourseResponse
import com.quavoria.network.data.LiveRoomInfoResponse

/**
 * Reduces the response to today's live list; other fields are dropped.
 */
object ToDayCourseLiveMapper : (HomeTodayCourseResponse) -> List<LiveRoomInfoResponse> {
    override fun invoke(p1: HomeTodayCourseResponse): List<LiveRoomInfoResponse> {
       return p1.todayLiveList!!
    }
}
