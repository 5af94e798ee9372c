package com.quavoria.network.data

import com.quavoria.data.CooperationToolInfo

data class ToolsInfoResponse(
    var columnNumber: Int = 0,
    var tools: List<CooperationToolInfo>? = null
)
