/*
 * Holds one course column's data in a mutable data class whose properties are all nullable, so it
 * can be created with no arguments.
 */
package com.quavoria.network.data

/**
 * havePayed starts as false and prices as an empty list, while every other property starts as
 * null.
 */
data class CourseColumnInfo (

        var courseId: String? = null,
        var periods: Int? = null,
        var courseName: String? = null,
        var photo: String? = null,
        var priceType: Int? = null,
        var courseType: Int? = null,
        var linePrice: String? = null,
        var havePayed: Boolean? = false,
        var prices: List<CoursePrice>? = emptyList(),
        var onSalesTime: String? = null // 上架时间
)
