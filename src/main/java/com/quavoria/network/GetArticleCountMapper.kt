/*
 * Function object for ArticleCount: invoke returns p1 itself.
 */
package com.quavoria.network

import com.quavoria.network.data.ArticleCount

internal object GetArticleCountMapper : (ArticleCount) -> ArticleCount {
    override fun invoke(p1: ArticleCount): ArticleCount {
        return p1
    }
}
