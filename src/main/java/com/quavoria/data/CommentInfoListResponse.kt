/*
 * Holds hot comments, ordinary comments and one single comment, each of which may be null.
 */
package com.quavoria.data

data class CommentInfoListResponse(
        var hotCommentsInfo: ArrayList<CommentInfo>? = null,
        var commentsInfo: ArrayList<CommentInfo>? = null,
        var commentInfo: CommentInfo? = null
)
