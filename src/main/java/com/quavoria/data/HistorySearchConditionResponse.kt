/*
 * Wraps a list of search history entries, which is null by default.
 */
package com.quavoria.data

data class HistorySearchConditionResponse(var searchHistoryInfos: List<SearchHistoryBean>? = null)
