/*
 * Mutable data class for one audio course item; every property has a default, so any subset of
 * fields can be supplied.
 */
package com.quavoria.network.data

/**
 * Only isSelected is non-nullable; index, trial and havePayed default to 0 or false rather than
 * null.
 */
data class AudioItemResponse(
        var specialCourseId: String? = null,
        var sequence: Int? = null,
        var index: Int? = 0,
        var courseId: String? = null,
        var courseName: String? = null,
        var courseType: Int? = null,
        var salesType: Int? = null,
        var priceType: Int? = null,
        var baseNum: Int? = null,
        var trial: Boolean? = false,
        var trialDuration: Int? = null,
        var students: Int? = null,
        var durationSecond: Int? = null,
        var havePayed: Boolean? = false,
        var isSelected: Boolean = false
)
