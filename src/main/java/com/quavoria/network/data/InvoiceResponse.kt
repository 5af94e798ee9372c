/*
 * Pairs a totalWscoin count, defaulting to zero, with optional InvoicePageData.
 */
package com.quavoria.network.data

data class InvoiceResponse(
        var totalWscoin: Int? = 0,
        var pageData: InvoicePageData? = null

)
