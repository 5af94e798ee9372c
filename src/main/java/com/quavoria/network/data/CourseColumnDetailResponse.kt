/*
 * Holds the detail of one course as a mutable data class; most fields are nullable and default to
 * null, so a partly filled payload still builds an instance.
 */
package com.quavoria.network.data

/**
 * Only onSalesTime lacks a default, so every constructor call must pass it, even as null. prices
 * defaults to an empty list and havePayed to false rather than null.
 */
data class CourseColumnDetailResponse (

        var courseId: String? = null,
        var userId: String? = null,
        var courseName: String? = null,
        var courseType: Int? = null,
        var simpleDescription: String? = null,
        var photo: String? = null,
        var description: String? = null,
        var labels: String? = null,
        var commentType: Int? = null,
        var onSalesType: Int? = null,
        var priceType: Int? = null,
        var prices: List<CoursePrice>? = listOf<CoursePrice>(),
        var linePrice: String? = null,
        var havePayed: Boolean? = false,
        var periods: Int? = null,
        var exceptionCode: Int? = null,
        /**海报生成模板**/
        var poster: Int? = 0,
        /**当前用户评价状态**/
        var isEvaluate: Int = 0,
        /**是否限免**/
        var freePay: Boolean = false,
        /**秒杀课程**/
        var secKillCourse: SecKillCourseInfo? = null,
        /**上架时间**/
        var onSalesTime: String?,
        /**收藏状态**/
        var collected: Boolean = false

)
