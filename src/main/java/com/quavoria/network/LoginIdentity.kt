/*
 * Identity function over UserInfoResponse, available only as INSTANCE since the constructor is
 * private.
 */
package com.quavoria.network

import com.quavoria.network.data.UserInfoResponse

class LoginIdentity private constructor() : (UserInfoResponse) -> UserInfoResponse {

    override fun invoke(response: UserInfoResponse): UserInfoResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = LoginIdentity()
    }
}
