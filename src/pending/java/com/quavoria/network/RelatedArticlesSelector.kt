package com.quavoria.network

import com.quavoria.network.data.SimpleArticleInfo
import com.quavoria.network.data.SimpleArticleResponse

/**
 * Yields the response's articles list itself; nothing is filtered or copied.
 */
internal object RelatedArticlesSelector:(SimpleArticleResponse) -> List<SimpleArticleInfo>{
    override operator fun invoke(response:SimpleArticleResponse):List<SimpleArticleInfo>{
        return response.articles!!
    }
}
