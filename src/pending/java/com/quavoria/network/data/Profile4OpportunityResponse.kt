package com.quavoria.network.data

data class Profile4OpportunityResponse(
    var licenseNumber: String? = null,
    var licenseYear: Int? = null,
    var caseNumber: Int? = null
)
