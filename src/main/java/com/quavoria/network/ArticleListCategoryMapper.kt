/*
 * Returns the list of article list category responses unchanged, an empty list included.
 */
package com.quavoria.network

import com.quavoria.network.data.ArticleListCategoryResponse

object ArticleListCategoryMapper : (List<ArticleListCategoryResponse>) -> List<ArticleListCategoryResponse> {
    override fun invoke(response: List<ArticleListCategoryResponse>): List<ArticleListCategoryResponse> {
        return response
    }
}
