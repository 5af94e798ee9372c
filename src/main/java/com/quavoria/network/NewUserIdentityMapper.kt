/*
 * Returns the user identity info object it receives, unchanged.
 */
package com.quavoria.network

import com.quavoria.data.UserIdentityInfo

internal object NewUserIdentityMapper :
    (UserIdentityInfo) -> UserIdentityInfo {
    override fun invoke(info: UserIdentityInfo): UserIdentityInfo = info

}
