package com.quavoria.network.data

/**
 * Defaults give star 0 and anonymous 1; courseId stays null unless passed.
 */
data class CourseEvaluateRequest(
    var star: Int? = 0,  // 评分星数
    var content: String? = null,   //文本评论
    var anonymous: Int? = 1,   //是否匿名
    var courseId: String? = null,  // 课程id
    var labelIds: List<String>? = null   //选中的标签

)
