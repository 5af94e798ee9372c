/*
 * Holds an article's metadata. Every field is non-null with no default, so callers must supply all
 * of them.
 */
package com.quavoria.data

data class ColumnArticleInfo(var articleId: String, var title: String, var author: String, var type: Int, var priority: Int, var smallImageUrl:String, var description: String, var publishDate: String, var columnTitle: String)
