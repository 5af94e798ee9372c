/*
 * Returns the CommentDataResponse of ArticleInfo items unchanged, keeping the whole wrapper rather
 * than extracting its items.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.network.data.CommentDataResponse

object ArticleList4UserPageMapper : (CommentDataResponse<ArticleInfo>) -> CommentDataResponse<ArticleInfo> {
    override fun invoke(response: CommentDataResponse<ArticleInfo>): CommentDataResponse<ArticleInfo> {
        return response
    }
}
