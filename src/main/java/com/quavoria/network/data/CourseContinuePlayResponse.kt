/*
 * Holds a special course id and a course id; courseType defaults to -1 rather than null.
 */
package com.quavoria.network.data

data class CourseContinuePlayResponse (

        var specialCourseId: String? = null,
        var courseId: String? = null,
        var courseType: Int? = -1
)
