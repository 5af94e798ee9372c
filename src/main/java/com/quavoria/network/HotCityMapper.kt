/*
 * Passes a list of area records through unchanged, same instance.
 */
package com.quavoria.network

import com.quavoria.network.data.AreaInfo

internal object HotCityMapper : (List<AreaInfo>) -> List<AreaInfo> {
    override fun invoke(list: List<AreaInfo>): List<AreaInfo> = list

}
