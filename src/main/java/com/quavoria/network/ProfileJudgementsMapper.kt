/*
 * Passes a judgement list response through as is, returning the very instance given.
 */
package com.quavoria.network

import com.quavoria.data.JudgementListResponse

object ProfileJudgementsMapper : Function1<JudgementListResponse, JudgementListResponse> {
    override fun invoke(judgementsInfo: JudgementListResponse): JudgementListResponse {
        return judgementsInfo
    }

}
