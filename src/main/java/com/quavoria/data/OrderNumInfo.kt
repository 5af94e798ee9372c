/*
 * Three order counters, all non-null and starting at zero, held in OrderBasicUserInfo.orderNum.
 */
package com.quavoria.data

data class OrderNumInfo(
    var orderSuccessNum: Int = 0,
    var orderTotalNum: Int = 0,
    var orderCancelNum: Int = 0
)
