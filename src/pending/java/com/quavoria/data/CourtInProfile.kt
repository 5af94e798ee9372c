package com.quavoria.data

data class CourtInProfile(
    var name: String? = null,
    var code: String? = null
)
