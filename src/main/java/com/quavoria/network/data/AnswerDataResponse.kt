/*
 * Wraps a nullable list of AdviceAnswerInfo answers, null unless set.
 */
package com.quavoria.network.data

import com.quavoria.data.AdviceAnswerInfo

data class AnswerDataResponse(
    var answers: List<AdviceAnswerInfo>? = null
)
