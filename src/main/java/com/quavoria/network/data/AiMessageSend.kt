/*
 * Carries a single content string, which defaults to null.
 */
package com.quavoria.network.data

data class AiMessageSend(
    var content: String? = null
)
