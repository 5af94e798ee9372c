package com.quavoria.network.data

import com.quavoria.data.BadgeInfo

data class BadgeInfoResponse(
    var badges: List<BadgeInfo>? = null
)
