package com.quavoria.network.data

//首页滚动订单
data class HomeOrderInfo(
    var orderTitle: String? = "",
    var createDate: Long = 0L
)
