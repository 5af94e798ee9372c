package com.quavoria.network.data

data class SelectApplicantRequest(
    var applicantId: String? = null,
    var price: String? = null
)
