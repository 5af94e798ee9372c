/*
 * Holds eight nullable string fields describing a judgement, all defaulting to null, with separate
 * id and judgementId values.
 */
package com.quavoria.data

data class SimpleJudgementInfo(
        var id: String? = null,
        var title: String? = null,
        var court: String? = null,
        var caseNumber: String? = null,
        var judgementDate: String? = null,
        var judgementId: String? = null,
        var trialRound: String? = null,
        var caseType: String? = null
)
