/*
 * Pulls the columns list out of the column article response; invoking it on a response with null
 * columns throws NullPointerException.
 */
package com.quavoria.network

import com.quavoria.data.ColumnInfo
import com.quavoria.network.data.ColumnArticleInfoResponse

internal object Column4ArticlesListMapper : (ColumnArticleInfoResponse) -> List<ColumnInfo> {
    override fun invoke(response: ColumnArticleInfoResponse): List<ColumnInfo> = response.columns!!
}
