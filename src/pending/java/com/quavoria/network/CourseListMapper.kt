package com.quavoria.network

import com.quavoria.network.data.AllCourseListResponse
import com.quavoria.network.data.CourseInfo

/**
 * Keeps only the course list from the response; other fields are dropped.
 */
internal object CourseListMapper : (AllCourseListResponse) -> List<CourseInfo> {
    override fun invoke(response: AllCourseListResponse): List<CourseInfo> = response.list!!
}
