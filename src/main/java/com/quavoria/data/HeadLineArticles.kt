package com.quavoria.data

/**
 * 头条文章
 */

data class HeadLineArticles(var articles: List<ArticleInfo>? = null,
                            var articlesInfo: List<ArticleInfo>? = emptyList()
)
