/*
 * Function object for a list of CourseSearchResult: invoke returns the same list, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseSearchResult

internal object CourseWeekTopListMapper : (List<CourseSearchResult>) -> List<CourseSearchResult> {
    override fun invoke(p1: List<CourseSearchResult>): List<CourseSearchResult> {
        return p1
    }
}
