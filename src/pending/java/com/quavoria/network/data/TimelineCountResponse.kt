package com.quavoria.network.data

data class TimelineCountResponse(
    var count: Int = 0
)
