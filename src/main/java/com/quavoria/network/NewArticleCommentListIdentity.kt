/*
 * Passes a CommentDataResponse through unchanged, with its type parameter fixed to CommentInfo.
 * INSTANCE is the only object, since the constructor is private.
 */
package com.quavoria.network

import com.quavoria.data.CommentInfo
import com.quavoria.network.data.CommentDataResponse

class NewArticleCommentListIdentity private constructor() : (CommentDataResponse<CommentInfo>) -> CommentDataResponse<CommentInfo> {
    override fun invoke(response: CommentDataResponse<CommentInfo>): CommentDataResponse<CommentInfo> {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = NewArticleCommentListIdentity()
    }
}
