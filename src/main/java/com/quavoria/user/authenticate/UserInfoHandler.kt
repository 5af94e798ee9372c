/*
 * Shared Rx callback for UserInfo results: call passes each value, which may be null, to
 * handleUserInfo, and the private constructor leaves callers only the companion instance.
 */
package com.quavoria.user.authenticate

import com.quavoria.data.UserInfo
import rx.functions.Action1

class UserInfoHandler private constructor() : Action1<UserInfo> {
    companion object {
        val instance = UserInfoHandler()
    }

    override fun call(t: UserInfo?) {
        handleUserInfo(t)
    }

    // The result is ignored.
    fun handleUserInfo(info: UserInfo?) {
    }

}
