/*
 * Stores a newly logged-in user in the shared session cache and saves that user's token to
 * preferences under "user.token".
 */
package com.pelrivel.readlaw

import com.quavoria.core.UserSessionCache
import com.quavoria.data.LoginUserInfo
import com.quavoria.util.PreferencesUtils

object LoginCallback : (LoginUserInfo) -> Unit {
    override fun invoke(p1: LoginUserInfo) {
        UserSessionCache.loginUserInfo = p1
        PreferencesUtils.setPreference(App.getInstance(), "user.token", p1.token)
    }
}
