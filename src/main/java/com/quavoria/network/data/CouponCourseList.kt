/*
 * All three fields are nullable without defaults, so callers must pass each.
 */
package com.quavoria.network.data

data class CouponCourseList(
        var photo: String?,
        var courseName: String?,
        var courseTypeName: String?
)
