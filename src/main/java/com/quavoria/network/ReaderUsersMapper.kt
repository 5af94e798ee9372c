/*
 * Identity mapping for user info list responses: the input instance is returned as received.
 */
package com.quavoria.network

import com.quavoria.network.data.UserInfoListResponse

object ReaderUsersMapper : Function1<UserInfoListResponse, UserInfoListResponse> {
    override fun invoke(response: UserInfoListResponse): UserInfoListResponse {
        return response
    }

}
