/*
 * Identity function object: the code response goes in and the same instance comes out.
 */
package com.quavoria.network

import com.quavoria.network.data.TianTongCodeResponse

object TianTongCodesMapper : (TianTongCodeResponse) -> TianTongCodeResponse {
    override fun invoke(p1: TianTongCodeResponse): TianTongCodeResponse {
        return p1
    }
}
