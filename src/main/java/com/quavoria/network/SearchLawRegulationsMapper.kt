/*
 * Identity mapping for law regulation result responses: the same object is returned and no field
 * is altered.
 */
package com.quavoria.network

import com.quavoria.data.LawRegulationResultResponse

object SearchLawRegulationsMapper : Function1<LawRegulationResultResponse, LawRegulationResultResponse> {
    override fun invoke(lawRegulationResultResponse: LawRegulationResultResponse): LawRegulationResultResponse {
        return lawRegulationResultResponse
    }

}
