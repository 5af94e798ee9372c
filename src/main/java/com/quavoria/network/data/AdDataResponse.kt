package com.quavoria.network.data

/**
 * @ Description:广告图信息
 */

data class AdDataResponse(
        var lists: List<AdDataList>? = null
)
