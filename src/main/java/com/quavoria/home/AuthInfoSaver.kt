/*
 * Function object that stores the given authentication info in UserSessionCache, replacing the
 * cached value.
 */
package com.quavoria.home

import com.quavoria.core.UserSessionCache
import com.quavoria.data.AuthenticationCenterInfo

internal object AuthInfoSaver : (AuthenticationCenterInfo) -> Unit {
    override fun invoke(authInfo: AuthenticationCenterInfo) {
        UserSessionCache.authenticationCenterInfo = authInfo
    }
}
