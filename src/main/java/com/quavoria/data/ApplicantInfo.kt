/*
 * Holds an applicant's order type, quoted price, remark and which extra fees the quote covers.
 */
package com.quavoria.data

/**
 * The four include flags are non-null strings defaulting to empty, while userId and applyPrice may
 * be null.
 */
data class ApplicantInfo(
    //订单类型
    var orderType: Int = 0,
    //用户ID
    var userId: String? = "",
    //申请人报价
    var applyPrice: String? = "",
    //收据费用是否包含
    var receiptInclude: String = "",
    //快递递送费用是否包含
    var deliveryCostInclude: String = "",
    //行政&复制费用是否包含
    var adminAndReplicationCostInclude: String = "",
    //差旅费用是否包含
    var transportationInclude: String = "",
    //备注
    var remark: String? = null
)
