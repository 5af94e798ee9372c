/*
 * Builds the relative socket path for one course's live session.
 */
package com.quavoria.service.ws

import com.quavoria.core.UserSessionCache

object WebSocketConfig {
    // 课程直播的socket路径，末尾拼接当前登录用户的hanukkahUserId
    fun socketUrl(courseId: String): String {
        // For course 42 the path is /message/app/course/live/42/ plus the id; with no logged-in
        // user the safe call yields null, which concatenation renders as the text null.
        return "/message/app/course/live/$courseId" + "/" + UserSessionCache.getLoginUserInfo()?.hanukkahUserId
    }
}
