/*
 * Course and sign ids with start and end timestamps, all null by default.
 */
package com.quavoria.network.data

data class LiveRoomSignStateResponse(
    var courseId: String? = null,//课程id
    var signId: String? = null,//签到id
    var startTimeStamp: Long? = null,//开始时间戳
    var endTimeStamp: Long? = null,//结束时间戳
)
