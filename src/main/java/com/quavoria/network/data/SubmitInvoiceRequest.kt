/*
 * Collects an invoice submission: which orders it covers, the invoice title and company details,
 * the amount, and contact data for the request.
 */
package com.quavoria.network.data

/**
 * Defaults differ: selectAll starts false, both order lists start empty, invoiceTitleType is
 * non-null with 1, and most other fields start null.
 */
data class SubmitInvoiceRequest(
        var selectAll: Boolean? = false,
        var selectedOrders: List<String>? = listOf(),
        var unselectedOrders: List<String>? = listOf(),
        var invoiceTitleType: Int = 1,
        var invoiceTitle: String? = null,
        var invoiceTaxpayer: String? = null,
        var companyAddr: String? = null,
        var companyTel: String? = null,
        var companyBank: String? = null,
        var companyBankAccount: String? = null,
        var invoiceAmount: Int? = null,
        var phone: String? = null,
        var remark: String? = null,
        var email: String? = ""
)
