/*
 * Returns the given article info unchanged as a pass-through function.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo

object ArticleReadDetailMapper : (ArticleInfo) -> ArticleInfo {
    override fun invoke(info: ArticleInfo): ArticleInfo {
        return info
    }
}
