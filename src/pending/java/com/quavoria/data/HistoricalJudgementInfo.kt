package com.quavoria.data

data class HistoricalJudgementInfo(
    var judgementId: String? = null,
    var title: String? = null,
    var courtName: String? = null,
    var caseNumber: String? = null,
    var judgementDate: String? = null,
    var judgementType: String? = null,
    var trialRound: Int = 0,
    var isCurrentJudgement: Boolean = false
) {
    /**
     * Same labels as FullJudgementInfo.trialRoundLabel.
     */
    fun judgementTrialRound(): String = when (trialRound) {
        1 -> "一审"
        2 -> "二审"
        3 -> "再审"
        else -> "其他"
    }
}
