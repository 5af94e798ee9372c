/*
 * Models a course comment that holds its replies as further instances in replyComments, along with
 * from and to reply parties.
 */
package com.quavoria.network.data

/**
 * As an open class rather than a data class, it gets no generated equals or copy; main starts as
 * true.
 */
open class CourseCommentInfo(
        var main: Boolean = true,
        var commentId: String? = null,
        var comment: String? = null,
        var stared: Boolean = false,
        var stars: Int = 0,
        var submitTime: String? = null,
        var replyComments: ArrayList<CourseCommentInfo>? = null,
        var from: CourseReplyFrom? = null,
        var to: CourseReplyFrom? = null,
        var childrenCommentNum: Int = 0,
        var type: Int = 100,
        var parentCommentId: String? = null,
        var groupCommentId: String? = null
)
