package com.quavoria.opportunity.data

// 消息分类
data class AdType(
        var id: Int,
        var name: String,
        var img: String,
        var contentType: Int,
        var content: Ad
)
