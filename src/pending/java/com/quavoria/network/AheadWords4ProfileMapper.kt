package com.quavoria.network

import com.quavoria.data.AheadWordsResponse
import com.quavoria.data.AheadWordsTag

/**
 * Yields the aheadWords list, with no filtering or sorting applied here.
 */
object AheadWords4ProfileMapper : (AheadWordsResponse) -> List<AheadWordsTag> {
    override fun invoke(response: AheadWordsResponse): List<AheadWordsTag> {
        return response.aheadWords!!
    }
}
