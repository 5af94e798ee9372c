/*
 * Holds one cooperation order as a data class whose properties are all nullable, mutable and null
 * by default, so an instance can start empty and be filled in later.
 */
package com.quavoria.data

/**
 * Amount and percentage are kept as strings, so no parsing or range check happens here.
 */
data class CooperationOderInfo(
        // 订单ID
        var orderId: String? = null,
        // 创建者
        var creatorId: String? = null,
        // 处理人
        var takerId: String? = null,
        // 省
        var province: String? = null,
        // 市
        var city: String? = null,
        // 业务地址
        var address: String? = null,
        // 标的额度
        var subjectMatterAmount: String? = null,
        // 业务标签
        var businessLabel: String? = null,
        // 介绍费比例
        var caseReferralPercentage: String? = null,
        // 详情
        var detail: String? = null,
        // 联系人姓名
        var contactName: String? = null,
        // 联系人手机号
        var contactPhone: String? = null,
        // 创建时间
        var createDate: Long? = null,
        // 订单状态
        var orderStatus: Int? = null
)
