package com.quavoria.service.ws

/**
 * All fields are nullable and default to null, so an absent value stays null instead of becoming
 * 0.
 */
data class LiveCourseWebSocketMessage(
        var consumeTimeStamp: Long? = null,
        var type: Int? = null,
        var message: Int? = null,
        var data: String? = null
)
