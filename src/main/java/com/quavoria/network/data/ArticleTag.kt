/*
 * Wraps a nullable list of tag strings, which stays null until assigned.
 */
package com.quavoria.network.data

data class ArticleTag(
    var tags: List<String>? = null
)
