/*
 * Returns the law regulation detail response it receives unchanged; no field of the detail is read
 * or altered here.
 */
package com.quavoria.network

import com.quavoria.data.LawRegulationDetailResponse

object SectionNameMapper : Function1<LawRegulationDetailResponse, LawRegulationDetailResponse> {
    override fun invoke(lawRegulationDetailResponse: LawRegulationDetailResponse): LawRegulationDetailResponse {
        return lawRegulationDetailResponse
    }


}
