/*
 * Holds one advice order entry; only avatarUrl, labels and activities are nullable with null
 * defaults, so all other properties must be given.
 */
package com.quavoria.data

data class AdviceOrderItemInfo(
        var orderId: String,
        var name: String,
        var avatarUrl: String? = null,
        var orderStatus: Int,
        var price: Double,
        var likeCount: Int,
        var applyCount: Int,
        var content: String,
        var question: String,
        var labels: List<String>? = null,
        var activities:List<Activities>? = null
)
