package com.quavoria.network.data

/**
 * Has the same fields as AcquiredAwardRequest plus userId, and every field is nullable and
 * defaults to null.
 */
data class AcquiredAwardResponse(
        var id: String? = null,
        var awardName: String? = null,
        var organizationName: String? = null,
        var year: Int? = null,
        var month: Int? = null,
        var userId:String?= null
)
