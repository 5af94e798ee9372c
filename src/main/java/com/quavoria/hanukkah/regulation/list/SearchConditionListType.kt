/*
 * Carries the generic List<SearchCondition> type so Gson can parse condition lists.
 */
package com.quavoria.hanukkah.regulation.list

import com.google.gson.reflect.TypeToken
import com.quavoria.data.SearchCondition

class SearchConditionListType : TypeToken<List<SearchCondition>>()
