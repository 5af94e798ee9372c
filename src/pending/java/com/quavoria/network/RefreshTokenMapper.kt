package com.quavoria.network

import com.quavoria.data.LoginUserInfo
import com.quavoria.network.data.UserInfoResponse

object RefreshTokenMapper : Function1<UserInfoResponse, LoginUserInfo> {
    override fun invoke(response: UserInfoResponse): LoginUserInfo {
        // Extracts userInfo from the response; all other response fields are discarded.
        return response.userInfo!!
    }

}
