/*
 * Mutable data class for a group-purchase record with course, price, timing and member data, plus
 * helpers for the course label and member count.
 */
package com.quavoria.network.data

import com.pelrivel.readlaw.R

data class GroupBuyResponse(
    var groupOrderId: String? = null,
    var courseId: String? = null,
    var courseName: String? = null,
    var photo: String? = null,
    var courseType: Int? = -1,
    var linePrice: String? = null,
    var normalPrice: Int? = 0,
    var activityPrice: Int? = 0,
    var activityStartTime: String? = null,
    var isFull: Boolean? = false,
    var subMembers: Int = 0,
    var expireTime: Long? = 1000,
    var createTime: String? = null,
    var curUserExist: Boolean? = false,
    var memberList: List<GroupPurchaseMember>? = listOf(),
) {
    fun getLabelByCourseType(): Int {
        // Codes 0 to 5 each pick a gray label; null or any other code falls back to the column
        // label.
        return when (courseType) {
            0 -> R.drawable.icon_label_course_column_gray
            1 -> R.drawable.icon_label_course_face_gray
            2 -> R.drawable.icon_label_course_audio_gray
            3 -> R.drawable.icon_label_course_video_gray
            4 -> R.drawable.icon_label_course_live_gray
            5 -> R.drawable.icon_label_course_collection_gray
            else -> R.drawable.icon_label_course_column_gray
        }
    }

    /**
     * Set once at construction, e.g. subMembers 2 plus 3 listed members gives 5; a null list
     * counts as 0, and later edits are not reflected.
     */
    var totalMembers = subMembers + (memberList?.size ?: 0)


}
