/*
 * Pairs a live course list, empty by default, with a nullable BackLiveCourse.
 */
package com.quavoria.network.data

data class LiveCourseResponse(
    var liveList: List<LiveCourseInfo>? = listOf(),//直播列表
    var liveEndingList: BackLiveCourse? = null
)
