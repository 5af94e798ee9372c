/*
 * Holds one course entry from a search, and maps its numeric course type to a gray label drawable
 * for display.
 */
package com.quavoria.network.data

import com.pelrivel.readlaw.R

data class CourseSearchResult(
    var courseId: String? = null,
    var courseName: String? = null,
    var coursePhoto: String? = null,
    var courseType: Int? = null,//  课程类型（1：面授；2：音频；3：视频；4直播; 5: 精品集）
    var students: Int? = null,
    var linePrice: String? = null,
    var prices: List<CoursePrice>? = listOf(),
    var periods: Int? = null,
    var havePayed: Boolean? = false,
    var priceType: Int = 0
) {
    /**
     * A null courseType, or any value outside 1 to 5 such as 6, falls through to the column label.
     */
    fun getLabelByCourseType(): Int =
        when (courseType) {
            1 -> R.drawable.icon_label_course_face_gray
            2 -> R.drawable.icon_label_course_audio_gray
            3 -> R.drawable.icon_label_course_video_gray
            4 -> R.drawable.icon_label_course_live_gray
            5 -> R.drawable.icon_label_course_collection_gray
            else -> R.drawable.icon_label_course_column_gray
        }
}
