/*
 * Returns the profile basic info object it receives, with no change.
 */
package com.quavoria.network

import com.quavoria.data.ProfileBasicInfo

object ProfileBasicMapper : (ProfileBasicInfo) -> ProfileBasicInfo {
    override fun invoke(info: ProfileBasicInfo): ProfileBasicInfo {
        return info
    }
}
