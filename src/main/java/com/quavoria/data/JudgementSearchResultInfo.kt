package com.quavoria.data

data class JudgementSearchResultInfo(
    var judgements: List<JudgementInfo>? = null,
    var totalCount: Int = 0,
    var pageArea: Int? = null,
    var isWatched: Boolean = false,
    var watchedConditionId: String? = null,
    var watchedConditionName: String? = null,
    var filterSearchConditions: List<NestedSearchCondition>? = null
)
