/*
 * Pass-through function returning the same CommentDataResponse of ArticleInfo it receives, with
 * the wrapper left whole.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.network.data.CommentDataResponse

object ArticleListByCategoryMapper : (CommentDataResponse<ArticleInfo>) -> CommentDataResponse<ArticleInfo> {
    override fun invoke(response: CommentDataResponse<ArticleInfo>): CommentDataResponse<ArticleInfo> {
        return response
    }
}
