/*
 * Pairs a nullable article list with a count defaulting to zero.
 */
package com.quavoria.data

data class ArticleInfoListResponse(
        var articlesInfo: List<ArticleInfo>? = null,
        var totalCount: Int = 0
)
