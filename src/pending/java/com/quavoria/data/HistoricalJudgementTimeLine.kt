package com.quavoria.data

data class HistoricalJudgementTimeLine(
    var historicalJudgements: List<HistoricalJudgementInfo>? = null
)
