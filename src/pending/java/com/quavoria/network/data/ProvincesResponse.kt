package com.quavoria.network.data

import com.quavoria.data.Province

data class ProvincesResponse(
    var provinces: List<Province> = emptyList()
)
