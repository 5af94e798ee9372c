/*
 * Groups a course id, comment text and a to value, each defaulting to null.
 */
package com.quavoria.network.data

data class CourseCommentRequest(
        var courseId: String? = null,
        var comment: String? = null,
        var to: String? = null
)
