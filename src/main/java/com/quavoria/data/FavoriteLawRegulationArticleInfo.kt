/*
 * Holds a regulation's id and title alongside one article's id, title and content, all nullable
 * strings defaulting to null.
 */
package com.quavoria.data

data class FavoriteLawRegulationArticleInfo(
        var lawRegulationId: String? = null,
        var lawRegulationTitle: String? = null,
        var lawRegulationArticleId: String? = null,
        var lawRegulationArticleTitle: String? = null,
        var content: String? = null
)
