/*
 * Holds one course purchase record: course details, creation time, photo, and the coin, coupon,
 * payment and price amounts, all nullable.
 */
package com.quavoria.network.data

/**
 * Every field has a default, so the class can be built with no arguments; isEvaluate starts at 0
 * rather than null.
 */
data class ConsumptionRecordInfo(

        var courseId: String? = null,
        var courseName: String? = null,
        var courseType: Int? = null,
        var createTime: String? = null,
        var photo: String? = null,
        var pType: Int? = null,
        var coins: Int? = null,
        var isEvaluate: Int? = 0,//是否评论
        var couponAmount: Int? = null,
        var payAmount: Int? = null,//支付金额
        var wscoin: Int? = null,
        var extraWscoin: Int? = null,
        var price: Int? = null,//课程价格
        var pTypeName: String? = ""

)
