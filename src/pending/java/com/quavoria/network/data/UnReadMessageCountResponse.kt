package com.quavoria.network.data

data class UnReadMessageCountResponse(
    var unReadSystemMessageCount: Int = 0
)
