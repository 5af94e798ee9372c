package com.quavoria.network.data

/**
 * @ Description:广告图信息
 */

data class AdDataList(
        var id: String? = null,
        var type: Int? = null,
        var status: Int? = null,
        var imgUrl: String? = null,
        var outerUrl: String? = "",
        var weight: Int? = 1
)
