/*
 * Pulls the articles list out of a column article response; a null list throws
 * NullPointerException via !!.
 */
package com.quavoria.network

import com.quavoria.data.ColumnArticleInfo
import com.quavoria.network.data.ColumnArticleInfoResponse

object TimelineColumnArticleMapper : (ColumnArticleInfoResponse) -> List<ColumnArticleInfo> {
    override fun invoke(p1: ColumnArticleInfoResponse): List<ColumnArticleInfo> = p1.articles!!
}
