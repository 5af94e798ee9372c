/*
 * Holds a nullable, mutable list of search conditions, defaulting to null.
 */
package com.quavoria.data

data class SearchHistoryBean(
        var searchConditions: MutableList<SearchCondition>? = null
)
