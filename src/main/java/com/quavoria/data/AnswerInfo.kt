/*
 * Holds one answer record; every field is a nullable var defaulting to null, so it can be built
 * empty.
 */
package com.quavoria.data

/**
 * Null isAccept or createDate stays distinct from false or zero.
 */
data class AnswerInfo(
        var orderId: String? = null,
        var userId: String? = null,
        var answer: String? = null,
        var isAccept: Boolean? = null,
        var name: String? = null,
        var avatarUrl: String? = null,
        var city: String? = null,
        var lawFirm: String? = null,
        var createDate: Long? = null
)
