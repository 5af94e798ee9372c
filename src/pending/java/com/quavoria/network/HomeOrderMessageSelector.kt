package com.quavoria.network

import com.quavoria.network.data.HomeOrderInfo
import com.quavoria.network.data.HomeOrderMessageResponse

/**
 * Selects baseOrderInfoList from the response; other fields are not kept.
 */
internal object HomeOrderMessageSelector : (HomeOrderMessageResponse) -> List<HomeOrderInfo> {
    override operator fun invoke(response: HomeOrderMessageResponse): List<HomeOrderInfo> = response.baseOrderInfoList!!
}
