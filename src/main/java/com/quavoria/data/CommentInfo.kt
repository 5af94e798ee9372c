/*
 * Models one article comment with its author, replied-to user, like state and counts;
 * subCommentsInfo nests further CommentInfo objects, so replies form a tree.
 */
package com.quavoria.data

/**
 * Open for subclassing; type defaults to 100 and the counts default to 0.
 */
open class CommentInfo (
        val commentId: String = "",
        val parentCommentId: String? = "",
        val articleId: String = "",
        var content: String? = null,
        var bigImageUrl: String? = null,
        var smallImageUrl: String? = null,
        var userInfo: BasicUserInfo? = null,
        var publishDate: String? = null,
        var publishDateStr: String? = null,
        var childrenCommentNum: Int = 0,
        var repliedUserInfo: BasicUserInfo? = null,
        var like: Boolean = false,
        var likeCount: Int = 0,
        var subCommentsInfo: ArrayList<CommentInfo>? = null,
        var hot: Boolean = false,
        var type: Int = 100
)
