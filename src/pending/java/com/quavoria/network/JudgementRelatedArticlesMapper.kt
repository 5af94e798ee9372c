package com.quavoria.network

import com.quavoria.network.data.SimpleArticleInfo
import com.quavoria.network.data.SimpleArticleResponse

/**
 * Extracts only the articles list from the simple article response.
 */
internal object JudgementRelatedArticlesMapper :
    (SimpleArticleResponse) -> List<SimpleArticleInfo> {
    override fun invoke(response: SimpleArticleResponse): List<SimpleArticleInfo> = response.articles!!

}
