/*
 * Returns the onlineConfigs list of the online config response directly; with no null assertion,
 * that property must be a non-null list.
 */
package com.quavoria.network

import com.quavoria.data.OnLineConfigResponse
import com.quavoria.data.OnlineConfigInfo

internal object OnLineConfigInfoMapper :
    (OnLineConfigResponse) -> List<OnlineConfigInfo> {
    override fun invoke(response: OnLineConfigResponse): List<OnlineConfigInfo> =
        response.onlineConfigs

}
