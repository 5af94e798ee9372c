/*
 * Holds one applicant's profile, pricing and order counts as a mutable data class. Every property
 * has a default, so an instance can be built with no arguments and filled field by field.
 */
package com.quavoria.data

/**
 * Not every property defaults to null: city starts empty, yearOfWorking and registrationTime start
 * at 1, and the order counters start at 0. receiptInclude starts null, while the other three
 * include flags start false. Generated equals and hashCode read every var, so changing one moves
 * the object's hash while it sits in a set or map key.
 */
data class Applicant(
    var hanukkahId: String? = null,
    var name: String? = null,
    var avatarUrl: String? = null,
    var city: String = "",
    var lawFirm: String? = null,
    var count: Int? = null,
    var privilege: Int? = null,    // 特权
    var price: Double? = null,
    var receiptInclude: Boolean? = null,  // 价格是否包含发票
    var deliveryCostInclude: Boolean? = false,  // 费用是否包含快递费
    var adminAndReplicationCostInclude: Boolean? = false,
    var transportationInclude: Boolean? = false, // 差旅费 通行费
    var remark: String? = null,
    var licenseYear: Int? = null,  // 执业年份
    var licenseNumber: String? = null,
    var averageCost: Int? = null, // 接单案件平均收费
    var caseNumber: Int? = null,  // 承办案件数量
    var lawFirmPosition: String? = null, // 职务
    var phoneNumber: String? = null, // 电话号码
    var applyStatus: Int? = null,   // 申请状态
    var grade: Double? = null,
    var yearOfWorking: Long = 1,
    var registrationTime: Int = 1,
    var orderSuccessNum: Int = 0,
    var orderTotalNum: Int = 0,
    var orderCancelNum: Int = 0,
    var applyDate: Long? = null
)
