package com.quavoria.network.data

import com.quavoria.data.SystemMessageInfo

data class SystemMessageResponse(
    var systemMessages: List<SystemMessageInfo> = emptyList()
)
