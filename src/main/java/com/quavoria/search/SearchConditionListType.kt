/*
 * Wraps List<SearchCondition> in a Gson type token so JSON arrays can be deserialized as typed
 * lists.
 */
package com.quavoria.search

import com.google.gson.reflect.TypeToken
import com.quavoria.data.SearchCondition

class SearchConditionListType internal constructor(): TypeToken<List<SearchCondition>>()
