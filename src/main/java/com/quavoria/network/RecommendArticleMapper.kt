/*
 * Narrows an article list response to its articlesInfo list; the !! throws NullPointerException
 * when that list is null.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.data.ArticleInfoListResponse

object RecommendArticleMapper : Function1<ArticleInfoListResponse, List<ArticleInfo>> {
    override fun invoke(response: ArticleInfoListResponse): List<ArticleInfo> {
        return response.articlesInfo!!
    }

}
