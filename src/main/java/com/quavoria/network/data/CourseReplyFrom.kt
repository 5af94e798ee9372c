package com.quavoria.network.data

// 课程评论回复者信息
data class CourseReplyFrom(
    var userId: String? = null,
    var name: String? = null,
    var photo: String? = null
)
