/*
 * Stores the received full user info directly in the shared session cache.
 */
package com.quavoria.core

import com.quavoria.data.FullUserInfo

object FullUserInfoCallback : (FullUserInfo) -> Unit {
    override fun invoke(p1: FullUserInfo) {
        UserSessionCache.fullUserInfo = p1
    }
}
