/*
 * Holds one court judgement's record: a required id plus optional descriptive fields, all
 * defaulting to null.
 */
package com.quavoria.data

/**
 * Only id must be supplied; since every property is a var, data-class equality and hashCode change
 * when fields are reassigned.
 */
data class JudgementInfo(
    var id: String,
    var title: String? = null,
    var caseType: String? = null,
    var trialRound: String? = null,
    var judgementType: String? = null,
    var court: String? = null,
    var caseNumber: String? = null,
    var judgementDate: String? = null,
    var keywords: List<String>? = null,
    var courtOpinion: String? = null,
    var publishDate: String? = null,
    var publishType: String? = null,
    var publishBatch: String? = null,
    var judgementExperienceInfos: List<JudgementExperienceInfo>? = null
)
