/*
 * Holds one page of InvoiceDetail items with its paging counts, defaulting to page 1, size 10,
 * total 0 and an empty list.
 */
package com.quavoria.network.data

data class InvoicePageData(
        var page: Int? = 1,
        var size: Int? = 10,
        var pages: Int? = 1,
        var total: Int? = 0,
        var list: List<InvoiceDetail>? = emptyList()
)
