package com.quavoria.network

import com.quavoria.data.SimpleJudgementInfo
import com.quavoria.network.data.SimpleJudgementResponse

/**
 * Extracts only the judgements list; other response fields are dropped here.
 */
internal object RelatedJudgementsSelector:(SimpleJudgementResponse) -> List<SimpleJudgementInfo>{
    override operator fun invoke(response:SimpleJudgementResponse):List<SimpleJudgementInfo>{
        return response.judgements!!
    }
}
