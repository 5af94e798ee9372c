package com.quavoria.network.data

data class ArticleShareStatisticRequest(
    var platform: Int? = null,
    var shareType: Int? = null,
    var extra: String? = null
)
