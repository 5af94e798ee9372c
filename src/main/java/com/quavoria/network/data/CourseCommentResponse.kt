/*
 * Holds top comments and a list of comments; by default page is 1, total is 0 and commentStatus is
 * false.
 */
package com.quavoria.network.data

data class CourseCommentResponse(
        var topComments: List<CourseCommentInfo>? = null,
        var comments: List<CourseCommentInfo>? = null,
        var commentStatus: Boolean = false,
        var page: Int = 1,
        var total: Int = 0
)
