package com.quavoria.network.data

data class LawFirmTypeAHeadResponse(
    var lawFirms: MutableList<String> = mutableListOf()
)
