package com.quavoria.data

data class LawRegulationDetailInfo(
    var lawRegulationId: String? = null,
    var title: String? = null,
    var effectiveLevel: String? = null,
    var publishDepartment: String? = null,
    var publishDate: String? = null,
    var effectiveDate: String? = null,
    var watched: Boolean = false,
    var lawRegulationIndexes: List<LawRegulationIndexesBean>? = null
)
