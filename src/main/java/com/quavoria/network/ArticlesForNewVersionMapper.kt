/*
 * Returns the article list held by the response; a null list makes the non-null assertion throw
 * NullPointerException.
 */
package com.quavoria.network

import com.quavoria.data.ArticleInfo
import com.quavoria.data.ArticleInfoListResponse

internal object ArticlesForNewVersionMapper :
    (ArticleInfoListResponse) -> List<ArticleInfo> {
    override fun invoke(response: ArticleInfoListResponse): List<ArticleInfo> = response.articlesInfo!!

}
