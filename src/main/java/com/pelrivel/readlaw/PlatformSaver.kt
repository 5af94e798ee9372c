/*
 * Stores each received PlatformAndroid in UserSessionCache.platform, overwriting whatever value
 * was set before.
 */
package com.pelrivel.readlaw

import com.quavoria.core.UserSessionCache
import com.quavoria.data.PlatformAndroid

import rx.functions.Action1

object PlatformSaver : Action1<PlatformAndroid> {
    override fun call(platform: PlatformAndroid) {
        UserSessionCache.platform = platform
    }
}
