/*
 * Wraps one article list that defaults to null, so callers must handle it being absent.
 */
package com.quavoria.network.data

import com.quavoria.data.ArticleInfo

data class ColumnArticleListResponse(var articles: List<ArticleInfo>? = null)
