package com.quavoria.network.data

/**
 * WeChat pay parameters of a created order.
 */
data class PreOrderDataResponse(
    var tradeNo: String? = null,
    var appId: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var packageInfo: String? = null,
    var nonceStr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null
)
