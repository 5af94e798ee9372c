/*
 * Hands an InvoiceDetailResponse back unchanged, as a function value. Its private constructor
 * makes INSTANCE the only object.
 */
package com.quavoria.network

import com.quavoria.network.data.InvoiceDetailResponse

class InvoiceDetailIdentity private constructor(): (InvoiceDetailResponse) -> InvoiceDetailResponse {
    override fun invoke(response: InvoiceDetailResponse): InvoiceDetailResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = InvoiceDetailIdentity()
    }
}
