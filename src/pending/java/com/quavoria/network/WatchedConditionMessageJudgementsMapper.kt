package com.quavoria.network

import com.quavoria.data.JudgementInfo
import com.quavoria.data.JudgementListResponse

/**
 * Keeps only the judgement list; other response fields are dropped here.
 */
object WatchedConditionMessageJudgementsMapper : (JudgementListResponse) -> List<JudgementInfo> {
    override fun invoke(p1: JudgementListResponse): List<JudgementInfo> {
        return p1.judgements!!
    }
}
