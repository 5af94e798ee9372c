package com.quavoria.network

import com.quavoria.data.SupplementInfo
import com.quavoria.network.data.AdviceSupplementsResponse

/**
 * Yields only the supplements list; other response fields are dropped.
 */
object AdviceSupplementListMapper : (AdviceSupplementsResponse) -> List<SupplementInfo> {
    override fun invoke(response: AdviceSupplementsResponse): List<SupplementInfo> {
        return response.supplements!!
    }
}
