package com.quavoria.data

data class BadgeInfo(
    var badgeName: String? = null,
    var description: String? = null,
    var imageUrl: String? = null
)
