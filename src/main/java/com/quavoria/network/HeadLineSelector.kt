/*
 * Selects the articles list, not articlesInfo, from a HeadLineArticles and throws
 * NullPointerException if it is null.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.data.HeadLineArticles

internal object HeadLineSelector : (HeadLineArticles) -> List<ArticleInfo> {
    override operator fun invoke(articles: HeadLineArticles): List<ArticleInfo> = articles.articles!!
}
