/*
 * Function object for CourseClassroomResponse: invoke returns the same instance it receives,
 * unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseClassroomResponse

internal object CourseFaceSignDetailMapper : (CourseClassroomResponse) -> CourseClassroomResponse {
    override fun invoke(p1: CourseClassroomResponse): CourseClassroomResponse {
        return p1
    }
}
