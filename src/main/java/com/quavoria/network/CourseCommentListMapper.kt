/*
 * Function object for CourseCommentResponse whose invoke returns p1 itself, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseCommentResponse

internal object CourseCommentListMapper : (CourseCommentResponse) -> CourseCommentResponse {
    override fun invoke(p1: CourseCommentResponse): CourseCommentResponse {
        return p1
    }
}
