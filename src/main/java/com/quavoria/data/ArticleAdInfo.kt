/*
 * Ad entry with title, image and outer link, all nullable and defaulting to null.
 */
package com.quavoria.data

data class ArticleAdInfo(
    var title: String? = null,
    var imgUrl: String? = null,
    var outerUrl: String? = null
)
