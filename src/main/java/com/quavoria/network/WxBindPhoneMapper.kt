/*
 * Extracts userInfo from a user info response; a null userInfo is returned as null.
 */
package com.quavoria.network

import com.quavoria.data.LoginUserInfo
import com.quavoria.network.data.UserInfoResponse

object WxBindPhoneMapper : (UserInfoResponse) -> LoginUserInfo? {
    override fun invoke(p1: UserInfoResponse): LoginUserInfo? {
        return p1.userInfo
    }
}
