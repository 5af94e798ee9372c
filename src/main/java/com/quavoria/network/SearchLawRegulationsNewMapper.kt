/*
 * Passes the law regulation result response through as is, so input and output are the same
 * instance.
 */
package com.quavoria.network

import com.quavoria.data.LawRegulationResultResponseNew

object SearchLawRegulationsNewMapper : Function1<LawRegulationResultResponseNew, LawRegulationResultResponseNew> {
    override fun invoke(lrrrn: LawRegulationResultResponseNew): LawRegulationResultResponseNew {
        return lrrrn
    }

}
