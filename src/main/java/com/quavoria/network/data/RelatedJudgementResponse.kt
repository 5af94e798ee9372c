/*
 * Wraps a nullable list of SimpleJudgementInfo that defaults to null rather than to an empty list.
 */
package com.quavoria.network.data

import com.quavoria.data.SimpleJudgementInfo

data class RelatedJudgementResponse(
        var judgements: List<SimpleJudgementInfo>? = null
)
