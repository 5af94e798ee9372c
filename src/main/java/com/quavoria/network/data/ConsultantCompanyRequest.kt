/*
 * Mutable holder for one consultant company entry, with start and end as separate year and month
 * fields; every field is nullable and defaults to null, so callers may set any subset.
 */
package com.quavoria.network.data

data class ConsultantCompanyRequest(
        var id: String? = null,
        var companyName: String? = null,
        var industryCategory: String? = null,
        var startYear: Int? = null,
        var startMonth: Int? = null,
        var endYear: Int? = null,
        var endMonth: Int? = null
)
