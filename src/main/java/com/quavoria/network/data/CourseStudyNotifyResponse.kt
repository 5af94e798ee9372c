/*
 * Carries two integer study-notification settings, intervalTime and maxTimes, both non-null and
 * defaulting to 0.
 */
package com.quavoria.network.data

data class CourseStudyNotifyResponse(
    var intervalTime: Int = 0,
    var maxTimes: Int = 0
)
