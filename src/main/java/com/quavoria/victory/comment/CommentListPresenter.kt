/*
 * Runs comment requests through RestClient and passes each result or error to the view. All three
 * request methods share one subscription field, so each call cancels any request still running,
 * whichever method started it. onDestroy must be called when the view goes away, so that no
 * callback reaches it afterwards.
 */
package com.quavoria.victory.comment

import android.text.TextUtils
import com.quavoria.network.RestClient
import rx.Subscription

class CommentListPresenter (view: CommentContract.CommentView) : CommentContract.CommentPresenter {

    var view: CommentContract.CommentView
    private var subscription: Subscription? = null

    init {
        this.view = view
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        subscription = null
    }

    override fun replyComment(parentCommentId: String?, contentId: String?,
                              commentId: String?, sortField: Int?) {
        subscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }

        // The loading indicator is shown only when commentId is null or empty, but both callbacks
        // hide it in every case.
        if (TextUtils.isEmpty(commentId)) {
            view.showLoadingIndicator(true)
        }

        subscription = RestClient.get()
                .comments(parentCommentId, null, contentId, commentId, sortField, 200)
                .subscribe({
                    view.showLoadingIndicator(false)
                    view.showCommentList(it, commentId)
                    // Clearing the field after completion leaves onDestroy and the next call
                    // nothing to cancel.
                    subscription = null
                }, {
                    view.showLoadingIndicator(false)
                    view.showErrorRetry(it.message, null)
                    subscription = null
                })

    }

    override fun likeComment(action: String?, commentId: String?) {
        subscription?.unsubscribe()
        subscription = RestClient.get().comments(action, null, commentId,null,5,1)
                .subscribe({
                    val data = it.hotCommentsInfo!!
                    view.showComments(data)

                }, {
                    view.showErrorRetry(it.message, null)
                })


    }

    override fun submitComment(action: String?, text: String?, contentId: String?,
                               commentType: String?, sortField: Int?) {
        subscription?.unsubscribe()
        subscription = RestClient.get().comments(action, text, contentId,commentType,sortField,sortField)
                .subscribe({
                    val commentInfoList = it.commentsInfo!!
                    view.showComments(commentInfoList)
                }, {
                    view.showErrorRetry(it.message, null)
                })

    }
}
