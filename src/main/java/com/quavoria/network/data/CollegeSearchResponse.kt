/*
 * Holds one page of course results and course groups; page defaults to 1 and pages to 0.
 */
package com.quavoria.network.data

data class CollegeSearchResponse(
    var page: Int? = 1,
    var pages: Int? = 0,
    var list: List<CourseSearchResult>? = emptyList(),
    var courseGroup: List<CourseSearchLabel>? = emptyList()
)
