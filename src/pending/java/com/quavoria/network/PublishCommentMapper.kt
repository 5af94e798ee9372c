package com.quavoria.network

import com.quavoria.data.CommentInfo
import com.quavoria.data.CommentInfoListResponse

object PublishCommentMapper : (CommentInfoListResponse) -> CommentInfo {
    override fun invoke(response: CommentInfoListResponse): CommentInfo {
        // Extracts commentInfo alone; other fields of the list response are discarded.
        return response.commentInfo!!
    }

}
