package com.quavoria.network.data

/**
 * answer and secret for an answer, userId for the adopted answer.
 */
data class AnswerQuestionRequest(
    var answer: String? = null,
    var secret: Int? = null,
    var userId: String? = null
)
