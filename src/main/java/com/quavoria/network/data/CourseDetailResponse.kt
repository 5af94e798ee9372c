package com.quavoria.network.data

/**
 * status and rSignStatus default to 0, so an unset value also reads as 0.
 */
data class CourseDetailResponse(
    var url: String? = null, //课件路径
    var fName: String? = null,  //文件名称
    var status: Int = 0,   // 课程状态
    var startTime: String? = null, // 开课时间
    var endTime: String? = null,   // 结束时间
    var courseName: String? = null,  //课程名称
    var cIntroduce: String? = null,  //课程介绍
    var filePdfList: List<CourseDataList>? = null,  //pdf文件列表
    var rSignStatus: Int = 0,   //签到状态
    var seat: String? = null  //座位

)
