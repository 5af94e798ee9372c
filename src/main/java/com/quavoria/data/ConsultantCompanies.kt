/*
 * Holds a company entry with its industry, plus a period stored as separate nullable start and end
 * year and month numbers.
 */
package com.quavoria.data

data class ConsultantCompanies(
        var id: String? = null,
        var companyName: String? = null,
        var industryCategory: String? = null,
        // 起始时间
        var startYear: Int? = null,
        var startMonth: Int? = null,
        // 结束时间
        var endYear: Int? = null,
        var endMonth: Int? = null
)
