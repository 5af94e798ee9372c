package com.quavoria.network

import com.quavoria.data.FullJudgementInfo
import com.quavoria.network.data.JudgementInfoResponse

class JudgementInfoSelector private constructor() : (JudgementInfoResponse) -> FullJudgementInfo {

    /**
     * Reduces the response to its fullJudgement field; other response fields are dropped.
     */
    override fun invoke(response: JudgementInfoResponse): FullJudgementInfo {
        return response.fullJudgement!!
    }

    companion object {
        @JvmField
        val INSTANCE = JudgementInfoSelector()
    }
}
