/*
 * Returns the columns list from the column article info response, and throws NullPointerException
 * if it is null.
 */
package com.quavoria.network

import com.quavoria.data.ColumnInfo
import com.quavoria.network.data.ColumnArticleInfoResponse

object AllColumnsMapper : (ColumnArticleInfoResponse) -> List<ColumnInfo> {
    override fun invoke(response: ColumnArticleInfoResponse): List<ColumnInfo> {
        return response.columns!!
    }
}
