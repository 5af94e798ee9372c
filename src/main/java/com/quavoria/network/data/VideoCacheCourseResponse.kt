/*
 * Adds to the same three fields a non-null cache course list that defaults to empty.
 */
package com.quavoria.network.data

data class VideoCacheCourseResponse  (
    var specialCourseId: String? = null,
    var specialCourseName: String? = null,
    var specialPhoto: String? = null,
    var cacheCourseList: List<CacheCourse> = listOf()
)
