/*
 * Carries the details of a live course room, such as schedule, stream URLs, pricing, sale and
 * trial state, and learner counts, as one mutable data class with no logic of its own. Every
 * constructor parameter has a default, so an instance can be built with none of the fields set,
 * and callers read and change fields directly.
 */
package com.quavoria.network.data

/**
 * The lists default to empty but stay nullable, so readers must still handle null if it is
 * assigned. The six non-null fields (courseType, isEvaluate, freePay, trial, collected,
 * isShowTime) always hold a value, 0 or false by default.
 */
data class LiveRoomInfoResponse(
    var courseId: String? = null,
    var courseName: String? = null,
    var simpleDescription: String? = null,
    var liveTime: String? = null,
    var startLiveTime: String? = null,
    var endLiveTime: String? = null,
    var liveBackType: Int? = null,
    var liveState: Int? = null, //直播状态 0=今日有直播,1=今日无直播
    var photo: String? = null,
    var videoPhoto: String? = null,
    var coursePhoto: String? = null,
    var propagatePhoto: String? = null,
    var commentType: Int? = null,
    var onLineCount: Int? = null,
    var livingType: String? = null,
    var pullUrlList: List<LivePlayUrlInfo>? = emptyList(),
    var learnDurationId: Int? = null,
    var videoStreams: List<VideoStreams>? = emptyList(),
    var priceType: Int? = null,
    var linePrice: String? = null,
    var havePayed: Boolean? = false,
    var prices: List<CoursePrice>? = emptyList(),
    var specialCourseDetailVO: CourseColumnDetailResponse? = null,
    var exceptionCode: Int? = null,
    var courseType: Int = 0,
    var tryWatch: Boolean? = false,
    var playUrl: String? = null,//试看回放URL
    var poster: Int? = 0,
    var salesType: Int? = null,// 售卖的类型，0=单课售卖，1=年卡售卖
    var onSalesType: Int? = 0,// 能售卖的类型，0=只能单卖，1=只能年卡售卖，2=两种都能
    var soldOut: Boolean? = false,//true已售罄 ，false可购买
    var isEvaluate: Int = 0, // 后台开启评价，这个字段会标记是否能评论，评论过就不用再评论了
    var freePay: Boolean = false,// 是否免费购买 true 表示免费购买 false 不免费
    //听课卡试听相关
    var trial: Boolean = false,// 听课卡应开放试听
    var trialDuration: Int? = 0,//听课卡继续可听视频小节时长
    var secKillCourse: SecKillCourseInfo? = null,
    var audioPhoto: String? = null,
    var students: Int? = 0,// 课程学习人数
    var durationSecond: Int? = 0,
    var cacheType: Int? = 0,
    var size: Long? = 0L,// 以Kb为单位，换算为k即:size/1000
    var collected: Boolean = false,
    var isShowTime: Boolean = false,
)
