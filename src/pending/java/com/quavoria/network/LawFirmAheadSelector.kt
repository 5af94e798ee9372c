package com.quavoria.network

import com.quavoria.network.data.LawFirmTypeAHeadResponse

class LawFirmAheadSelector private constructor() : (LawFirmTypeAHeadResponse) -> MutableList<String> {

    /**
     * Returns only the lawFirms names list, taken from the response as is.
     */
    override fun invoke(response: LawFirmTypeAHeadResponse): MutableList<String> {
        return response.lawFirms
    }

    companion object {
        @JvmField
        val INSTANCE = LawFirmAheadSelector()
    }
}
