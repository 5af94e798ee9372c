/*
 * Receives platform data and stores it in the shared session cache as is, null included.
 */
package com.pelrivel.readlaw

import com.quavoria.core.UserSessionCache
import com.quavoria.data.PlatformAndroid

object PlatformCallback : (PlatformAndroid?) -> Unit {
    override fun invoke(p1: PlatformAndroid?) {
        UserSessionCache.platform = p1
    }
}
