/*
 * Holds the paging and filter values for a course list query, starting at page 1 with 10 items.
 */
package com.quavoria.network.data

data class CourseListRequest(
    /**
     * 页面
     */
    var page: Int = 1,
    var size: Int = 10,
    /**
     * 全部： 传空
     */
    var label: String? = "",
    var userId: String? = null,
    /**
     * 课程类型
     */
    var courseType: Int? = null
)
