package com.quavoria.network

import com.quavoria.network.data.RegulationCountResponse

object RegulationCountMapper : (RegulationCountResponse) -> Int? {
    override fun invoke(regulationCountRess: RegulationCountResponse): Int? {
        // Returns the judgementCount field despite the class name; null passes through.
        return regulationCountRess.judgementCount
    }

}
