/*
 * Holds paging and filter values for an invoice list, defaulting to page 1, size 10, status 0 and
 * no time bounds.
 */
package com.quavoria.network.data

data class InvoiceListRequest(
        var page: Int? = 1,
        var size: Int? = 10,
        var orderInvoiceStatus: Int = 0,
        var startTime: String? = null,
        var endTime: String? = null
)
