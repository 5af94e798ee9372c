package com.quavoria.network.data

data class RegulationCountResponse(
    var judgementCount: Int = 0
)
