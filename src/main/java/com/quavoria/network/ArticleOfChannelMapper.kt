/*
 * Unwraps an article list response into its list of article records, throwing NullPointerException
 * at the non-null assertion when that list is null.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.data.ArticleInfoListResponse

internal object ArticleOfChannelMapper : (ArticleInfoListResponse) -> List<ArticleInfo> {
    override fun invoke(response: ArticleInfoListResponse): List<ArticleInfo> = response.articlesInfo!!
}
