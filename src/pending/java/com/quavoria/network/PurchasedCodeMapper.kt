package com.quavoria.network

import com.quavoria.network.data.TianTongCodeResponse
import com.quavoria.network.data.TiantongCodeInfo

object PurchasedCodeMapper : Function1<TianTongCodeResponse, List<TiantongCodeInfo>> {
    override fun invoke(tianTongCodeResponse: TianTongCodeResponse): List<TiantongCodeInfo> {
        // Returns the tiantongCodes list directly; entries keep their order and are not filtered.
        return tianTongCodeResponse.tiantongCodes!!
    }
}
