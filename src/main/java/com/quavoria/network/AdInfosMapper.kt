/*
 * Extracts the ad info list from the response and returns that list directly.
 */
package com.quavoria.network

import com.quavoria.data.ADInfo
import com.quavoria.network.data.AdInfoResponse

object AdInfosMapper : (AdInfoResponse) -> List<ADInfo> {
    override fun invoke(response: AdInfoResponse): List<ADInfo> {
        return response.adInfos
    }
}
