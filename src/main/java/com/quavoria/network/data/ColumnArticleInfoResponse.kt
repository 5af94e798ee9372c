/*
 * Pairs an article list with a column list; either may be null, which is also the default.
 */
package com.quavoria.network.data

import com.quavoria.data.ColumnArticleInfo
import com.quavoria.data.ColumnInfo

data class ColumnArticleInfoResponse(var articles: List<ColumnArticleInfo>? = null, var columns: List<ColumnInfo>? = null)
