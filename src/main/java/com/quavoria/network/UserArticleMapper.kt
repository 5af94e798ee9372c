/*
 * Takes articlesInfo from an article list response; a null list throws NullPointerException via
 * !!.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.data.ArticleInfoListResponse

object UserArticleMapper : (ArticleInfoListResponse) -> List<ArticleInfo> {
    override fun invoke(p1: ArticleInfoListResponse): List<ArticleInfo> = p1.articlesInfo!!
}
