/*
 * Function object that returns the InvoiceCompanyResponse it receives, the same instance,
 * unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.InvoiceCompanyResponse

internal object InvoiceCompanyIdentity : (InvoiceCompanyResponse) -> InvoiceCompanyResponse {
    override operator fun invoke(response: InvoiceCompanyResponse): InvoiceCompanyResponse = response
}
