/*
 * Loads one page of a course's comments through RestClient and passes the response to the view,
 * holding at most one request subscription at a time. Each new load cancels the previous request,
 * and success and error both clear the stored subscription, so onDestroy only has a request to
 * cancel while one is still running.
 */
package com.quavoria.victory.comment.coursecomment

import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CourseCommentResponse
import rx.Subscription

class CourseCommentPresenter(var view: CourseCommentContract.CourseCommentView) : CourseCommentContract.CourseCommentPresenter {

    private var subscription: Subscription? = null

    override fun loadCourseComments(courseId: String, page: Int) {
        // Cancelling first stops an older, slower page from reaching the view after a newer
        // request starts.
        subscription?.unsubscribe()
        // Only page 1 turns the indicator on; pages 2 and above load without it, but success and
        // error still call showLoadingIndicator(false).
        if (page == 1) {
            view.showLoadingIndicator(true)
        }
        subscription = RestClient.get().courseFaceCommentList(courseId, page)
                .subscribe({ o ->
                    view.showLoadingIndicator(false)
                    val commentList = o as CourseCommentResponse
                    view.showCourseComments(commentList)
                    subscription = null
                }, { e -> onLoadError(e) })
    }

    private fun onLoadError(e: Throwable) {
        // Only QuavoRiaThrowable carries a message to show. Other errors just hide the indicator.
        if (e is QuavoRiaThrowable) {
            view.showCommentError(e.msg)
        }
        view.showLoadingIndicator(false)
        subscription = null
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        subscription = null
    }

}
