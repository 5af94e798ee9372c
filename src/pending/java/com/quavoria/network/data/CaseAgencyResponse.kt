package com.quavoria.network.data

/**
 * A case-agency order to publish.
 */
data class CaseAgencyResponse(
    var cityId: Int? = null,
    var province: String? = null,
    var city: String? = null,
    var address: String? = null,
    var caseType: String? = null,
    var caseCost: String? = null,
    var offerPrice: String? = null,
    var contactName: String? = null,
    var contactPhone: String? = null,
    var detail: String? = null
)
