/*
 * Mutable data class with six String fields, all required and non-null.
 */
package com.quavoria.data

data class SupplementInfo(
        var orderId: String,
        var userId: String,
        var content: String,
        var name: String,
        var avatarUrl: String,
        var createDate: String)
