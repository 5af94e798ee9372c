/*
 * Carries one collected course's details as a mutable data class that can be built with no
 * arguments.
 */
package com.quavoria.network.data

/**
 * Numeric fields default to 0 and cannot be null; text fields default to null.
 */
data class CourseCollectResponse(
    var courseId: String? = null,
    var courseType: Int = 0,
    var courseName: String? = null,
    var coursePhoto: String? = null,
    var periods: Int = 0,
    var latestPeriod: Int = 0,
    var startTime: String? = null,
    var endTime: String? = null,
    var liveStatus:Int = 0
)
