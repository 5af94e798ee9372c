/*
 * Gson type token describing a list of search conditions.
 */
package com.quavoria.hanukkah.judgement.detail

import com.google.gson.reflect.TypeToken
import com.quavoria.data.SearchCondition

class SearchConditionListToken : TypeToken<List<SearchCondition>>()
