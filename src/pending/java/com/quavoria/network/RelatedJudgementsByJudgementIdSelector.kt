package com.quavoria.network

import com.quavoria.data.SimpleJudgementInfo
import com.quavoria.network.data.RelatedJudgementResponse

/**
 * Returns the judgements field from a RelatedJudgementResponse, not SimpleJudgementResponse.
 */
internal object RelatedJudgementsByJudgementIdSelector:(RelatedJudgementResponse) -> List<SimpleJudgementInfo>{
    override operator fun invoke(response:RelatedJudgementResponse):List<SimpleJudgementInfo>{
        return response.judgements!!
    }
}
