/*
 * Returns the given comment info unchanged as a pass-through function.
 */
package com.quavoria.network

import com.quavoria.data.CommentInfo

object ArticlePublishCommentMapper : (CommentInfo) -> CommentInfo {
    override fun invoke(info: CommentInfo): CommentInfo {
        return info
    }
}
