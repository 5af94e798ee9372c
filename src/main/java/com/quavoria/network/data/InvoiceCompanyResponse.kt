/*
 * Carries two nullable strings in one response, both null until set.
 */
package com.quavoria.network.data

data class InvoiceCompanyResponse(
        var invoiceContent: String? = null,//发票抬头
        var invoiceCompany: String? = null//公司名称
)
