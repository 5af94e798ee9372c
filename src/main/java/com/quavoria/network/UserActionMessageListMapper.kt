/*
 * Identity mapper over the generic comment data response holding user action messages; the input
 * is returned unchanged, keeping its type parameter.
 */
package com.quavoria.network

import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.UserActionMessageResponse

object UserActionMessageListMapper : (CommentDataResponse<UserActionMessageResponse>) -> CommentDataResponse<UserActionMessageResponse> {
    override fun invoke(p1: CommentDataResponse<UserActionMessageResponse>): CommentDataResponse<UserActionMessageResponse> {
        return p1
    }
}
