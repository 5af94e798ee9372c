/*
 * Carries a course sign-up: every field is nullable and defaults to null, so callers may fill any
 * subset.
 */
package com.quavoria.network.data

data class CourseSignRequest(
        var signId: String? = null, //报名id
        var userId: String? = null,
        var courseId: String? = null,//课程id
        var idCard: String? = null,
        var profession: String? = null,//行业
        var workPlace: String? = null,//单位
        var name: String? = null
)
