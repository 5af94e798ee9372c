/*
 * Hands a LegalOrderDetailResponse back as is, as a function value. One INSTANCE serves every
 * caller, since the constructor is private.
 */
package com.quavoria.network

import com.quavoria.network.data.LegalOrderDetailResponse

class LegalOrderDetailIdentity private constructor() : (LegalOrderDetailResponse) -> LegalOrderDetailResponse {
    override fun invoke(response: LegalOrderDetailResponse): LegalOrderDetailResponse {
        return response
    }
    companion object {
        @JvmField
        val INSTANCE = LegalOrderDetailIdentity()
    }
}
