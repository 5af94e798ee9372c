package com.quavoria.network

import com.quavoria.data.LoginUserInfo
import com.quavoria.network.data.UserInfoResponse

object RegisterMapper : Function1<UserInfoResponse, LoginUserInfo> {
    override fun invoke(response: UserInfoResponse): LoginUserInfo {
        // Same extraction as PutUserMapper; only the userInfo field is returned.
        return response.userInfo!!
    }

}
