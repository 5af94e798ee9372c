/*
 * Holds one nullable Boolean result that defaults to false, not null.
 */
package com.quavoria.network.data

data class ApplyAgreementStatusResponse(
    var result: Boolean? = false
)
