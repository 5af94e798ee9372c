/*
 * Identity mapper over a user info list response, returning its argument as is.
 */
package com.quavoria.network

import com.quavoria.network.data.UserInfoListResponse

internal object FollowersMapper :
    (UserInfoListResponse) -> UserInfoListResponse {
    override fun invoke(response: UserInfoListResponse): UserInfoListResponse = response

}
