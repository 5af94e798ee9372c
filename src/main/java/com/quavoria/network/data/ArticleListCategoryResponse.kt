/*
 * Pairs a category id, null by default, with content defaulting to empty.
 */
package com.quavoria.network.data

data class ArticleListCategoryResponse(
    var categoryId: String? = null,
    var content: String? = ""
)
