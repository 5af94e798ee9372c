/*
 * Reduces an ArticleInfoListResponse to its articlesInfo list alone.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.data.ArticleInfoListResponse

internal object FavoriteArticlesMapper : (ArticleInfoListResponse) -> List<ArticleInfo> {
    override fun invoke(p1: ArticleInfoListResponse): List<ArticleInfo> {
        // The !! throws NullPointerException when articlesInfo is null; an empty list is returned
        // as is.
        return p1.articlesInfo!!
    }
}
