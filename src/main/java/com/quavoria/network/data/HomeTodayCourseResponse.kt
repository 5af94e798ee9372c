package com.quavoria.network.data

//首页今日直播
data class HomeTodayCourseResponse(
        var todayLiveList: List<LiveRoomInfoResponse>? = emptyList()
)
