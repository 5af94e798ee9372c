/*
 * Holds one course's summary, where only uuid is required and the rest may be null.
 */
package com.quavoria.network.data

/**
 * As a data class, equality compares all six constructor properties.
 */
data class CourseInfo(
    var uuid: String,
    var fUrl: String? = null,      //文件路径
    var cStatus: Int? = null,      //课程状态
    var cCourseName: String? = null,   //课程名称
    var cStartTime: String? = null,       // 开始时间
    var cEndTime: String? = null  // 结束时间

)
