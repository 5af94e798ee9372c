/*
 * Returns the given PlatformAndroid object unchanged as a pass-through function.
 */
package com.quavoria.network

import com.quavoria.data.PlatformAndroid

object AppUpdateInfoMapper : (PlatformAndroid) -> PlatformAndroid {
    override fun invoke(response: PlatformAndroid): PlatformAndroid {
        return response
    }
}
