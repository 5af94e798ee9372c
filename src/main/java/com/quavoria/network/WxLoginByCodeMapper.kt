/*
 * Identity mapper for the login result response: the input is returned with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.WxLoginResultResponse

object WxLoginByCodeMapper : (WxLoginResultResponse) -> WxLoginResultResponse {
    override fun invoke(p1: WxLoginResultResponse): WxLoginResultResponse {
        return p1
    }
}
