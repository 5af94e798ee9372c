/*
 * Returns the published face-course comment info unchanged, as the same instance passed in.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseCommentInfo

internal object CourseFacePublishCommentMapper : (CourseCommentInfo) -> CourseCommentInfo {
    override fun invoke(p1: CourseCommentInfo): CourseCommentInfo {
        return p1
    }
}
