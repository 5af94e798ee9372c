package com.quavoria.network

import com.quavoria.data.LawRegulationInfo
import com.quavoria.network.data.SimpleRegulationResponse

object RegulationRelatedLawRegulationsMapper : (SimpleRegulationResponse) -> List<LawRegulationInfo> {
    override fun invoke(regulationRes: SimpleRegulationResponse): List<LawRegulationInfo> {
        // Returns only the lawRegulations list, in its original order.
        return regulationRes.lawRegulations!!
    }

}
