package com.quavoria.network

import com.quavoria.network.data.RegulationCountResponse

object RegulationCountMapper : (RegulationCountResponse) -> Int {
    override fun invoke(regulationCountRess: RegulationCountResponse): Int {
        // Returns the judgementCount field despite the class name; a missing count reads as 0.
        return regulationCountRess.judgementCount
    }

}
