package com.quavoria.network.data

import com.quavoria.data.ADInfo

data class AdInfoResponse(
    var adInfos: List<ADInfo> = emptyList()
)
