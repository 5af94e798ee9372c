package com.quavoria.network

import com.quavoria.data.JudgementInfo
import com.quavoria.data.JudgementListResponse

/**
 * Extracts judgements from JudgementListResponse; the list is returned as is.
 */
internal object HotJudgementsSelector:(JudgementListResponse) -> List<JudgementInfo> {
    override operator fun invoke(response:JudgementListResponse):List<JudgementInfo>{
        return response.judgements!!
    }
}
