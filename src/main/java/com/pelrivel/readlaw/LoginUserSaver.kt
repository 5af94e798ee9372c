/*
 * Saves a logged-in user's info to UserSessionCache, then stores its token under the "user.token"
 * preference key using the app context.
 */
package com.pelrivel.readlaw

import com.quavoria.core.UserSessionCache
import com.quavoria.data.LoginUserInfo
import com.quavoria.util.PreferencesUtils

import rx.functions.Action1

object LoginUserSaver : Action1<LoginUserInfo> {
    override fun call(info: LoginUserInfo) {
        UserSessionCache.saveUserInfo(info)
        PreferencesUtils.setPreference(App.instance.getAppContext(), "user.token", info.token)
    }
}
