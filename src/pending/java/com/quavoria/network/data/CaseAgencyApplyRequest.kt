package com.quavoria.network.data

/**
 * Quote for a case-agency or other order.
 */
data class CaseAgencyApplyRequest(
    var chargeStandard: String? = null,
    var remark: String? = null,
    var expressInclude: Boolean? = null,
    var copyInclude: Boolean? = null,
    var transportationInclude: Boolean? = null
)
