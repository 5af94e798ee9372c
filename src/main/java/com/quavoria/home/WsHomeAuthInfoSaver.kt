/*
 * Function object that writes the passed authentication info into UserSessionCache, overwriting
 * any cached value, just as AuthInfoSaver does.
 */
package com.quavoria.home

import com.quavoria.core.UserSessionCache
import com.quavoria.data.AuthenticationCenterInfo

internal object WsHomeAuthInfoSaver : (AuthenticationCenterInfo) -> Unit {
    override fun invoke(authenticationCenterInfo: AuthenticationCenterInfo) {
        UserSessionCache.authenticationCenterInfo = authenticationCenterInfo
    }
}
