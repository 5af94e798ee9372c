package com.quavoria.network.data

/**
 * courseTypeValue and courseType are non-null and default to -1, which is outside every listed
 * type code, so an unset type matches no category.
 */
data class MyLearningCourseInfo(
        var courseId: String? = "",//    课程ID
        var courseName: String? = "",//    课程名称
        var photo: String? = "",//    课程图片
        var seconds: Int? = 0,//    当前进度
        var minutes: Int? = 0,//    課程進度(分鐘
        var startTime: String? = "",//    开始时间
        var courseTypeValue: Int = -1,//    课程类型编码 0-图文 5-系列课程 9-专栏 10-桥标精选 11-沙龙列表(仅免费班课) 12-视频 13-语音;
        var courseTypeLabel: String? = "",//    课程类型名称
        var college: Int? = null,
        var deleted: Int? = null,//    是否删除(1:删除，0:未删除)
        var studyClassNum: String? = null,//    课程编号
        var courseType: Int = -1,//    课程类型 0-图文 5-系列课程 9-专栏 10-桥标精选 11-沙龙 12-视频 13-语音
        var studyNum: Int = 0,//    浏览量
        var lastLearnTime: String? = null,//    最后学习时间
        var coursePhoto: String? = null//课程封面
)
