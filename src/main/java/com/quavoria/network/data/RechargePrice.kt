/*
 * Holds one recharge price entry: every numeric field is nullable, and isSelect defaults to false.
 */
package com.quavoria.network.data

data class RechargePrice(
        var versionNum: Int? = null,
        var pamount: Int? = null,
        var coinAmount: Int? = null,
        var extraAmount: Int? = null,
        var channel: Int? = null,
        var isSelect:Boolean = false
)
