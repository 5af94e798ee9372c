package com.quavoria.network.data

// 优惠券绑定课程卡片
data class CouponWithCourseResponse(
        // 课程ID
        var courseId: String? = null,
        // 课程名
        var courseName: String? = null,
        // 课程封面
        var photo: String? = null,
        // 课程类型
        var courseType: Int? = -1,
        // 课程热度
        var hotNumber: String? = null,
        // 学生人数
        var students: Int? = 0

)
