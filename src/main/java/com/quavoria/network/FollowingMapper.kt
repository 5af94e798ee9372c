/*
 * Returns the given user info list response unchanged, the same object reference.
 */
package com.quavoria.network

import com.quavoria.network.data.UserInfoListResponse

internal object FollowingMapper :
    (UserInfoListResponse) -> UserInfoListResponse {
    override fun invoke(response: UserInfoListResponse): UserInfoListResponse = response

}
