package com.quavoria.network

import com.quavoria.data.LoginUserInfo
import com.quavoria.network.data.UserInfoResponse

object PutUserMapper : Function1<UserInfoResponse, LoginUserInfo> {
    override fun invoke(userInfoResponse: UserInfoResponse): LoginUserInfo {
        // Keeps only the userInfo field, the same extraction as RefreshTokenMapper.
        return userInfoResponse.userInfo!!
    }

}
