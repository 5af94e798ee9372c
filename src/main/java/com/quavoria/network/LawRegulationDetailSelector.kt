/*
 * Takes the lawRegulationDetail out of a LawRegulationDetailResponse, as a function value. The
 * private constructor makes INSTANCE the only object.
 */
package com.quavoria.network

import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.data.LawRegulationDetailResponse

class LawRegulationDetailSelector private constructor(): (LawRegulationDetailResponse) -> LawRegulationDetailInfo {
    override fun invoke(response: LawRegulationDetailResponse): LawRegulationDetailInfo {
        return response.lawRegulationDetail
    }

    companion object {
        @JvmField
        val INSTANCE = LawRegulationDetailSelector()
    }
}
