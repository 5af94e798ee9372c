/*
 * Holds an article total and its weekly increase, both starting at zero.
 */
package com.quavoria.network.data

data class ArticleCount(
    var totalCount: Long = 0,
    var weekIncrementCount: Long = 0
)
