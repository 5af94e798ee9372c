package com.quavoria.network

import com.quavoria.data.LawRegulationInfo
import com.quavoria.network.data.SimpleRegulationResponse

/**
 * Returns only lawRegulations; the rest of the response is discarded here.
 */
internal object RelatedLawRegulationsSelector:(SimpleRegulationResponse) -> List<LawRegulationInfo>{
    override operator fun invoke(response:SimpleRegulationResponse):List<LawRegulationInfo>{
        return response.lawRegulations!!
    }
}
