/*
 * Carries one course's classroom details as a mutable data class; every property has a default, so
 * an instance can be built with no arguments.
 */
package com.quavoria.network.data

/**
 * Most properties start as null, but sign starts as false and status as 1.
 */
data class CourseClassroomResponse(
    var courseId: String? = null,
    var courseName: String? = null,
    var classroomPhoto: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var signStartTime: String? = null,
    var address: String? = null,
    var contact: String? = null,
    var courseWare: String? = null,
    var courseWareDownloadType: Int? = null,
    var classroomDescription: String? = null,
    var description: String? = null,
    var sign: Boolean? = false,
    var seat: String? = null,
    var filePdfList: List<CourseDataList>? = null,
    var status: Int = 1
)
