package com.quavoria.data

data class LawRegulationDetailResponse(
    var lawRegulationDetail: LawRegulationDetailInfo = LawRegulationDetailInfo()
)
