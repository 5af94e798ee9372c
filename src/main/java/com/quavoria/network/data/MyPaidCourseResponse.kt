/*
 * Wraps a list of MyPaidCourseInfo entries, which defaults to an empty list.
 */
package com.quavoria.network.data

data class MyPaidCourseResponse(
    var payedCourseList: List<MyPaidCourseInfo>? = emptyList()
)
