package com.quavoria.service.ws

/**
 * All fields have defaults, so an instance can be built with no arguments; businessType starts at
 * -1 and refType at 13.
 */
data class LeanCloudMessageContent(
    var businessType: Int = -1,
    var description: String? = "",
    var messageId: String? = "",
    var refId: String? = "",
    var refType: Int? = 13,
    var sendTime: Long = 0,
    var title: String? = ""
)
