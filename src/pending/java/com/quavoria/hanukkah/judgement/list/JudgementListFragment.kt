package com.quavoria.hanukkah.judgement.list

import com.google.gson.reflect.TypeToken
import com.quavoria.data.SearchCondition

class JudgementListFragment {

    /**
     * The subclass captures the generic ArrayList<SearchCondition> type so Gson can deserialize
     * into it.
     */
    class ConditionListTypeToken : TypeToken<ArrayList<SearchCondition>>()
}
