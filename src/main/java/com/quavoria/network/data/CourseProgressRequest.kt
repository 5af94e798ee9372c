/*
 * Carries course learned time; userId defaults to the cached login user's ID, read at each
 * construction.
 */
package com.quavoria.network.data

import com.quavoria.core.UserSessionCache

data class CourseProgressRequest(
    var courseId: String? = "",
    var userId: String? = UserSessionCache.getLoginUserInfo()?.hanukkahUserId,
    var learnedTime: Long? = null,
    var specialId: String? = null
)
