/*
 * Wraps a list of article id and title pairs, null unless supplied.
 */
package com.quavoria.network.data

data class SimpleArticleResponse(var articles: List<SimpleArticleInfo>? = null)
