package com.quavoria.network.data

import java.util.ArrayList

/***
 * 秒杀课程信息
 */
data class SecKillCourseInfo(
    // 活动id
    var activityId: String? = null,
    // 活动状态
    var activityStatus: Int = 0,
    // 活动开始时间
    var activityStartTime: String? = null,
    // 活动结束时间
    var activityEndTime: String? = null,
    // 活动限时抢购价
    var secKillPrice: Int? = null,
    // 活动营销渠道
    var marketingChannel: Int? = null,
    // 当前用户是否参加了秒杀活动
    var curUserIsAttend: Boolean? = false,
    // 活动类型
    var activityType: Int? = -1,
    // 课程原价
    var normalPrice: Int? = 0,
    // 课程拼团价
    var activityPrice: Int? = 0,
    // 活动order-id
    var groupOrderId: String? = null,
    // 活动 过期
    var expireTime: Long? = 1000,
    // 拼团创建时间
    var createTime: String? = null,
    // 课程类型
    var courseType: Int? = -1,
    // 课程封面
    var coursePhoto: String? = null,
    // 课程名称
    var courseName: String? = null,
    // 课程ID
    var courseId: String? = null,
    // 是否为免费活动
    var freePay: Boolean? = false,
    // 当前秒杀活动已购买用户列表
    var memberList: ArrayList<GroupPurchaseMember>? = null,
    // 是否使用拼团价格
    var useActivityPrice: Boolean = false

)
