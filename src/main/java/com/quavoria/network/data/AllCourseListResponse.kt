/*
 * Wraps a nullable list of CourseInfo that stays null unless set.
 */
package com.quavoria.network.data

data class AllCourseListResponse(
    var list: List<CourseInfo>? = null
)
