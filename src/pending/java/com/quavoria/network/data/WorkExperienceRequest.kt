package com.quavoria.network.data

data class WorkExperienceRequest(
    var id: String? = null,
    var companyName: String? = null,
    var position: String? = null,
    var startYear: Int? = null,
    var startMonth: Int? = null,
    var endYear: Int? = null,
    var endMonth: Int? = null,
    var workingArea: String? = null
)
