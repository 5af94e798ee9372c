/*
 * Reduces an AdDataResponse to its lists field alone.
 */
package com.quavoria.network

import com.quavoria.network.data.AdDataList
import com.quavoria.network.data.AdDataResponse

internal object GetAdDataMapper : (AdDataResponse) -> List<AdDataList> {
    override fun invoke(p1: AdDataResponse): List<AdDataList> {
        // The !! throws NullPointerException when lists is null.
        return p1.lists!!
    }
}
