package com.quavoria.service.ws

/**
 * 类 名：服务端推送消息内容的对象
 *
 * 功能描述：用于解析收到的socket的text类型消息内容
 */

data class WebSocketMessage(
    val type: Int,
    var target: Int? = null,
    val payload: Payload? = null,
    val publishDate: String? = null,
    val offlineMessageId: String? = null
)
