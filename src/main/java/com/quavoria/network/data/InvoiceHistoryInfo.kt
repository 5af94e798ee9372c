package com.quavoria.network.data

/**
 * 发票信息
 */
data class InvoiceHistoryInfo(
        // 发票编号
        var invoiceId: String? = null,
        // 开票申请时间
        var applyTime: String? = null,
        // 开具发票时间
        var invoiceTime: String? = null,
        // 发票总额
        var invoiceAmount: String? = null,
        // 发票形式
        var invoiceWay: Int? = null,
        // 发票类型
        var invoiceType: Int? = null,
        // 发票抬头
        var invoiceName: String? = null,
        // 发票状态
        var invoiceStatus: Int? = 0
)
