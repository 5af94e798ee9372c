/*
 * Holds course search filters, defaulting to page 1, size 10, with no name or type.
 */
package com.quavoria.network.data

data class SearchCourseRequest(
    var page: Int = 1,
    var size: Int = 10,
    var courseName: String? = null,
    var courseType:Int? = null
)
