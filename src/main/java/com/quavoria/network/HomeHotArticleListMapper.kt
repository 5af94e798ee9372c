/*
 * Returns the given article list unchanged, the same list instance.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo

internal object HomeHotArticleListMapper : (List<ArticleInfo>) -> List<ArticleInfo> {
    override fun invoke(list: List<ArticleInfo>): List<ArticleInfo> = list

}
