/*
 * Returns the articles list from the column article list response, throwing NullPointerException
 * when it is null.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.network.data.ColumnArticleListResponse

object ArticlesByColumnIdMapper : (ColumnArticleListResponse) -> List<ArticleInfo> {
    override fun invoke(response: ColumnArticleListResponse): List<ArticleInfo> {
        return response.articles!!
    }
}
