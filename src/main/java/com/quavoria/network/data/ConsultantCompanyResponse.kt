/*
 * Carries the same seven nullable, null-defaulted fields as ConsultantCompanyRequest, but as its
 * own type, so the generated equals never matches a request with identical values.
 */
package com.quavoria.network.data

data class ConsultantCompanyResponse(
        var id: String? = null,
        var companyName: String? = null,
        var industryCategory: String? = null,
        var startYear: Int? = null,
        var startMonth: Int? = null,
        var endYear: Int? = null,
        var endMonth: Int? = null
)
