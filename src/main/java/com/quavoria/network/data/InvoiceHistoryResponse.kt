package com.quavoria.network.data

/**
 * 发票历史列表实体类
 */
data class InvoiceHistoryResponse(
        // 当前页码
        var page: Int? = 1,
        // 每页数量
        var size: Int? = 10,
        // 总页数
        var pages: Int? = 1,
        // 总个数
        var total: Int? = 0,
        // 页码数据
        var list: List<InvoiceHistoryInfo>? = emptyList()
)
