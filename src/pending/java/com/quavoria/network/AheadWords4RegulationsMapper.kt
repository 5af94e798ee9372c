package com.quavoria.network

import com.quavoria.data.AheadWordsResponse
import com.quavoria.data.AheadWordsTag

/**
 * Yields the aheadWords list exactly as the response holds it.
 */
object AheadWords4RegulationsMapper : (AheadWordsResponse) -> List<AheadWordsTag> {
    override fun invoke(response: AheadWordsResponse): List<AheadWordsTag> {
        return response.aheadWords!!
    }
}
