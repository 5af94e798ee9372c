/*
 * Narrows the response to its articlesInfo list and throws NullPointerException through !! when
 * that list is null.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.data.ArticleInfoListResponse

object SearchArticleMapper : Function1<ArticleInfoListResponse, List<ArticleInfo>> {
    override fun invoke(response: ArticleInfoListResponse): List<ArticleInfo> {
        return response.articlesInfo!!
    }

}
