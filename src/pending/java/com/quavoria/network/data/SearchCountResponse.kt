package com.quavoria.network.data

data class SearchCountResponse(
    var totalCount: Int = 0
)
