/*
 * Returns the auth info response it is given, unchanged, as its result.
 */
package com.quavoria.network

import com.quavoria.network.data.WxAuthInfoResponse

object WxAuthCodeMapper : (WxAuthInfoResponse) -> WxAuthInfoResponse {
    override fun invoke(p1: WxAuthInfoResponse): WxAuthInfoResponse {
        return p1
    }
}
