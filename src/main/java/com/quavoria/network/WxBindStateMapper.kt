/*
 * Function object that returns the bind state response unchanged, the same instance given.
 */
package com.quavoria.network

import com.quavoria.network.data.WxBindStateResponse

object WxBindStateMapper : (WxBindStateResponse) -> WxBindStateResponse {
    override fun invoke(p1: WxBindStateResponse): WxBindStateResponse {
        return p1
    }
}
