package com.quavoria.network

import com.quavoria.data.CommentInfo
import com.quavoria.data.CommentInfoListResponse

/**
 * Unwraps the response to its comment list; no filtering or sorting happens here.
 */
object SubCommentsMapper : (CommentInfoListResponse) -> ArrayList<CommentInfo> {
    override fun invoke(p1: CommentInfoListResponse): ArrayList<CommentInfo> {
        return p1.commentsInfo!!
    }
}
