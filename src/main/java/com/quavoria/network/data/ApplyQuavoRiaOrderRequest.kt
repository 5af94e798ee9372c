/*
 * Carries a chargeStandard string and a remark, both nullable and null by default.
 */
package com.quavoria.network.data

data class ApplyQuavoRiaOrderRequest(
    var chargeStandard: String? = null,

    var remark: String? = null
)
