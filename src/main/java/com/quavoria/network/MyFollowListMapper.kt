/*
 * Identity mapper for a CommentDataResponse of AuthorUserInfo entries, returning the identical
 * response object with its contents untouched.
 */
package com.quavoria.network

import com.quavoria.data.AuthorUserInfo
import com.quavoria.network.data.CommentDataResponse

internal object MyFollowListMapper : (CommentDataResponse<AuthorUserInfo>) -> CommentDataResponse<AuthorUserInfo> {
    override fun invoke(response: CommentDataResponse<AuthorUserInfo>): CommentDataResponse<AuthorUserInfo> = response

}
