package com.quavoria.user.refactor

/**
 * The user page's tabs report their totals to the host (UserDetailPageActivity), which shows them
 * in the tab titles.
 */
interface UserPageCountListener {
    fun sendArticleCount(any: Int?)

    fun sendCourseCount(any: Int?)
}
