/*
 * Mutable holder pairing an entry's id, title, image URLs and optional description with its
 * article list.
 */
package com.quavoria.data

data class FeatureArticlesInfo (
        var id: String = "",
        var title: String = "",
        var smallImageUrl: String = "",
        var bigImageUrl: String = "",
        var topImageUrl: String? = null,
        var description: String? = null,
        var articles: List<ArticleInfo>? = null
)
