/*
 * Holds one coupon record from the network layer, where most fields are nullable and some start at
 * sentinel values such as -1, and maps bindCourseTag to a display label.
 */
package com.quavoria.network.data

// 优惠券响应体
data class CouponInfoResponse(
        var recordId: String? = null,// 优惠券记录ID
        var couponId: String? = null,// 优惠券ID
        var couponName: String? = null,// 优惠券名称
        var expire: Int? = null, //是否过期
        var applyPremise: Int? = -1,// 是否有使用门槛
        var offsetAmount: Int? = 0,// 抵扣金额
        var amount: Int? = null,// 使用门槛
        var bindCourseTag: Int? = null,// 0全部课程适用，其他特定课程适用
        var startTime: String? = null,// 生效时间
        var endTime: String? = null,// 失效时间
        var validDays: Int? = null,// 有效时间
        var exceedLimit: Int? = -1,// 是否超过可使用次数
        var itemSelected: Boolean = false// 是否被选中
){
    fun getBindCourseTag(): String {
        var tag:String? = ""
        // Only a value of exactly 0 gives the all-courses label; null or any other number, such as
        // 3, gives the specific-course label.
        tag = if(bindCourseTag == null || bindCourseTag!= 0){
            "特定课程可用"
        }else{
            "全部课程可用"
        }
        return tag
    }
}
