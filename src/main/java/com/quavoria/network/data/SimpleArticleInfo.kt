/*
 * Pairs an article id with its title; neither can be null or omitted.
 */
package com.quavoria.network.data

data class SimpleArticleInfo(var articleId: String, var articleTitle: String)
