/*
 * Describes one recharge record: price and coins default to 0, and createTime defaults to null.
 */
package com.quavoria.network.data

data class RechargeRecordInfo(
        var price: Int? = 0,
        var coins: Int? = 0,
        var createTime: String? = null)
