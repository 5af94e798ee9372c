/*
 * Selects the articlesInfo list from a HeadLineArticles and throws NullPointerException when that
 * field is null.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.data.HeadLineArticles

internal object HeadLineArticleInfoSelector : (HeadLineArticles) -> List<ArticleInfo> {
    override operator fun invoke(articles: HeadLineArticles):List<ArticleInfo> = articles.articlesInfo!!
}
