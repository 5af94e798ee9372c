package com.quavoria.data

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R

/**
 * endYear 9999 means "until now". educationBackground counts from 1 in the order of
 * R.array.array_educationBackground; 0 means none chosen.
 */
data class EduExperience(
    var id: String? = null,
    var schoolName: String? = null,
    var majorName: String? = null,
    var startYear: Int = 0,
    var startMonth: Int = 0,
    var endYear: Int = 0,
    var endMonth: Int = 0,
    var educationBackground: Int = 0
) {
    fun education(): String =
        App.context.resources.getStringArray(R.array.array_educationBackground)
            .getOrNull(educationBackground - 1) ?: ""
}
