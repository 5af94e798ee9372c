package com.quavoria.network.data

data class PublishCommentRequest(
    var parentCommentId: String? = null,
    var articleId: String? = null,
    var content: String? = null,
    var originalUrl: String? = null,
    var thumbUrl: String? = null,
    var replyUserId: String? = null
)
