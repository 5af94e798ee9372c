/*
 * Holds mutable invoice, company and contact fields, all defaulted so an instance builds with no
 * arguments.
 */
package com.quavoria.network.data

/**
 * All fields are nullable; only invoiceId and the String invoiceAmount default to null.
 */
data class InvoiceDetailResponse(
        var invoiceId: String? = null,
        var invoiceStatus: Int? = 0,
        var invoiceTitleType: Int? = 1,
        var invoiceTitle: String? = "",
        var invoiceTaxpayer: String? = "",
        var companyAddr: String? = "",
        var companyTel: String? = "",
        var companyBank: String? = "",
        var companyBankAccount: String? = "",
        var invoiceAmount: String? = null,
        var phone: String? = "",
        var email: String? = "",
        var applyTime: String? = "",
        var remark: String? = "") {
}
