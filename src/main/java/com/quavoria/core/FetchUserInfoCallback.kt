/*
 * Caches the response's fullUserInfo as the session's full user info, falling back to its userInfo
 * when fullUserInfo is null.
 */
package com.quavoria.core

import com.quavoria.network.data.FullUserInfoResponse

object FetchUserInfoCallback : (FullUserInfoResponse) -> Unit {
    override fun invoke(p1: FullUserInfoResponse) {
        UserSessionCache.fullUserInfo = if (p1.fullUserInfo != null) p1.fullUserInfo else p1.userInfo
    }
}
