/*
 * Returns the given InvoiceHistoryResponse as is. @JvmField exposes the single INSTANCE to Java as
 * a plain static field.
 */
package com.quavoria.network

import com.quavoria.network.data.InvoiceHistoryResponse

class InvoiceHistoryListIdentity private constructor() : (InvoiceHistoryResponse) -> InvoiceHistoryResponse {
    override fun invoke(response: InvoiceHistoryResponse): InvoiceHistoryResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = InvoiceHistoryListIdentity()
    }
}
