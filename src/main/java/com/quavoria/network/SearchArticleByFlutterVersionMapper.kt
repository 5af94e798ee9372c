/*
 * Extracts the articlesInfo list from an article list response; a null list makes the !! throw
 * NullPointerException.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.data.ArticleInfoListResponse

object SearchArticleByFlutterVersionMapper : Function1<ArticleInfoListResponse, List<ArticleInfo>> {
    override fun invoke(response: ArticleInfoListResponse): List<ArticleInfo> {
        return response.articlesInfo!!
    }

}
