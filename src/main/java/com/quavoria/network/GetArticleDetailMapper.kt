/*
 * Function object for ArticleDetailResponse: invoke returns p1 itself, with no change.
 */
package com.quavoria.network

import com.quavoria.data.ArticleDetailResponse

internal object GetArticleDetailMapper : (ArticleDetailResponse) -> ArticleDetailResponse {
    override fun invoke(p1: ArticleDetailResponse): ArticleDetailResponse {
        return p1
    }
}
