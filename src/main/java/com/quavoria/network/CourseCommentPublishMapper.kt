/*
 * Function object for CourseCommentInfo: invoke returns p1 unchanged, with no copy.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseCommentInfo

internal object CourseCommentPublishMapper : (CourseCommentInfo) -> CourseCommentInfo {
    override fun invoke(p1: CourseCommentInfo): CourseCommentInfo {
        return p1
    }
}
