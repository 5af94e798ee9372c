package com.quavoria.network.data

/**
 * content and secret for an answer, userId for the adopted answer.
 */
data class AnswerQuestionRequest(
    var content: String? = null,
    var secret: Int? = null,
    var userId: String? = null
)
