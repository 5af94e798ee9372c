/*
 * Pairs a course type code and its name with a count that defaults to zero.
 */
package com.quavoria.network.data

data class CourseSearchLabel(
    var courseType: Int? = null,
    var courseTypeName: String? = null,
    var count: Int? = 0,
)
