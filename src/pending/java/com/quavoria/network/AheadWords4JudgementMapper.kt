package com.quavoria.network

import com.quavoria.data.AheadWordsResponse
import com.quavoria.data.AheadWordsTag

/**
 * Yields the aheadWords list; the shape matches the profile and regulations mappers.
 */
object AheadWords4JudgementMapper : (AheadWordsResponse) -> List<AheadWordsTag> {
    override fun invoke(response: AheadWordsResponse): List<AheadWordsTag> {
        return response.aheadWords!!
    }
}
