/*
 * Wraps a list of LawRegulationInfo entries, null unless one is supplied.
 */
package com.quavoria.network.data

import com.quavoria.data.LawRegulationInfo

data class SimpleRegulationResponse(var lawRegulations: List<LawRegulationInfo>? = null)
