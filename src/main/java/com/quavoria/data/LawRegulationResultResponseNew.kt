/*
 * Wraps one optional LawRegulationSearchResultInfoNew, which is null until set.
 */
package com.quavoria.data

data class LawRegulationResultResponseNew (
        var lawRegulationSearchResult: LawRegulationSearchResultInfoNew? = null
)
