/*
 * Extracts the columns list from a column article response, failing with NullPointerException at
 * the non-null assertion when columns is null.
 */
package com.quavoria.network

import com.quavoria.data.ColumnInfo
import com.quavoria.network.data.ColumnArticleInfoResponse

internal object ColumnArticlesMapper :
    (ColumnArticleInfoResponse) -> List<ColumnInfo> {
    override fun invoke(response: ColumnArticleInfoResponse): List<ColumnInfo> = response.columns!!

}
