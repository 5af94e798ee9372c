package com.quavoria.network.data

data class LawFirmTypeAHeadResponse(
    var lawFirms: List<String> = emptyList()
)
