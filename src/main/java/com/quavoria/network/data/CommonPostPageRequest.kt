/*
 * Paging request that defaults to page 1 with 10 items; every id filter stays null unless set, and
 * courseType starts at 0.
 */
package com.quavoria.network.data

data class CommonPostPageRequest(
        var page: Int = 1,
        var size: Int = 10,
        var courseId: String? = null,
        var couponId: String? = null,
        var userId: String? = null,
        var parentCommentId: String? = null,
        var articleId: String? = null,
        var courseType: Int? = 0
)
