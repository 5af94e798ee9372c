/*
 * Holds one court judgement's details in mutable fields, where only id is needed at construction
 * and every other field starts as null, zero or false. All five computed properties read
 * trialRound on each access, so the party captions, lawyer captions and round label follow
 * whatever value trialRound holds at that moment. They should be read after trialRound is filled
 * in.
 */
package com.quavoria.data

class FullJudgementInfo(var id: String) {
    var caseNumber: String? = null
    /**
     * The default of 0 matches no branch below, so an unset round yields the applicant-side
     * captions and the label 其他.
     */
    var trialRound: Int = 0
    var caseType: String? = null
    var judgementType: String? = null
    var judgementTitle: String? = null
    var title: String? = null
    var court: String? = null
    var judges: List<String>? = null
    var opponents: List<String>? = null
    var proponents: List<String>? = null
    var proponentLawyers: List<LawyerInfo>? = null
    var reason: String? = null
    var publishType: String? = null
    var publishDate: String? = null
    var judgementDate: String? = null
    var judgementId: String? = null
    var courtOpinion: String? = null
    var sourceUrl: String? = null
    var sourceName: String? = null
    var opponentLawyers: List<LawyerInfo>? = null
    var otherLawyers: List<LawyerInfo>? = null
    var paragraphs: List<ParagraphInfo>? = null
    var previousId: String? = null
    var pageArea: Int = 0
    var nextId: String? = null
    var nextArea: Int = 0
    var previousArea: Int = 0
    var regulationGroupByTrialRoundInfos: List<RegulationGroupByTrialRoundInfo>? = null
    var regulations: List<Regulation>? = null
    var historicalJudgement: HistoricalJudgementInfo? = null
    var judgementExperienceInfos: List<JudgementExperienceInfo>? = null
    var isWatched: Boolean = false
    var canAddExperience: Boolean = false
    var keywords: List<String>? = null

    /**
     * Round 1 gives the plaintiff's lawyer caption and round 2 the appellant's; any other value,
     * including 3 and 0, gives the applicant's.
     */
    val proponentLawyerTitle: String
        get() = when (trialRound) {
            1 -> "原告代理律师"
            2 -> "上诉人代理律师"
            else -> "申请人代理律师"
        }

    val opponentLawyerTitle: String
        get() = when (trialRound) {
            1 -> "被告代理律师"
            2 -> "被上诉人代理律师"
            else -> "被申请人代理律师"
        }

    /**
     * Only this property maps round 3, to retrial; the caption properties treat 3 like any other
     * unmatched round.
     */
    val trialRoundLabel: String
        get() = when (trialRound) {
            1 -> "一审"
            2 -> "二审"
            3 -> "再审"
            else -> "其他"
        }

    val proponentType: String
        get() = when (trialRound) {
            1 -> "原告"
            2 -> "上诉人"
            else -> "申请人"
        }

    val opponentType: String
        get() = when (trialRound) {
            1 -> "被告"
            2 -> "被上诉人"
            else -> "被申请人"
        }

}
