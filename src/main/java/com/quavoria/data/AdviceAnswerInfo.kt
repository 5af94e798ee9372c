/*
 * Holds one answer to an advice order with the answerer's profile, like and acceptance state, and
 * supplements.
 */
package com.quavoria.data

/**
 * IDs, answer, profile fields and createDate must be passed; counts default to 0, isLike to false,
 * and supplement and activity fields to null.
 */
data class AdviceAnswerInfo(
        var id: String,
        var orderId: String,
        var userId: String,
        var answer: String,
        var isAccept: Boolean,
        var name: String,
        var avatarUrl: String,
        var city: String,
        var lawFirm: String,
        var supplementInfos: MutableList<SupplementInfo>? = null,
        var totalCount: Int = 0,
        var likeCount: Int = 0,
        var createDate: Long,
        var allSupplementInfos: List<SupplementInfo>? = null,
        var isLike: Boolean = false,
        /**
         * 活动的类型
         */
        var activityType: Int? = null,

        /**
         * 活动的类型的描述
         */
        var activityTypeText: String? = null
)
