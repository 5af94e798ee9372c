/*
 * Holds a column with its articles. Only `columnId` (null) and `showIndex` (zero) have defaults.
 */
package com.quavoria.data

data class ColumnInfo(var columnId: String? = null, var id: String, var title: String, var sequence: Int, var description: String, var coverPictureUrl: String, var articles: List<ArticleInfo>,var showIndex: Int = 0)
