/*
 * Pairs an offer ID and purchase type with its normal and verified-user prices, all nullable.
 */
package com.quavoria.network.data

data class CoursePrice(
    /**
     * 商品ID
     */
    var priceId: String? = null,

    /**
     * 购买类型
     */
    var purchaseType: Int? = null,

    /**
     * 价格
     */
    var normalPrice: Int? = null,

    /**
     * 已认证用户购买价格
     */
    var verifiedPrice: Int? = null
)
