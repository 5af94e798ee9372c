/*
 * Returns its InvoiceResponse argument unchanged. Callers reach it only through the shared
 * INSTANCE.
 */
package com.quavoria.network

import com.quavoria.network.data.InvoiceResponse

class InvoiceListIdentity private constructor() : (InvoiceResponse) -> InvoiceResponse {
    override fun invoke(response: InvoiceResponse): InvoiceResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = InvoiceListIdentity()
    }
}
