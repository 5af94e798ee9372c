/*
 * Holds a user's learning statistics; each numeric field defaults to 0 and userId defaults to
 * null.
 */
package com.quavoria.network.data

data class MyCourseStatisticResponse (

    var userId: String? = null,//	用户ID
    var totalCourse: Int? = 0,//	课程总数
    var totalLearnTime: Int? = 0,//	学习总时长(分钟)
    var learnDays: Int? = 0,//	学习天数
    var todayLearnTime: Int? = 0//	学习时长(时)当日
)
