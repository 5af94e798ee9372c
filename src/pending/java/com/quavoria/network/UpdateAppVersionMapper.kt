package com.quavoria.network

import com.quavoria.data.PlatformAndroid
import com.quavoria.data.UpdateAppInfo

/**
 * Selects only the Android platform entry; other platform data is discarded.
 */
object UpdateAppVersionMapper : (UpdateAppInfo) -> PlatformAndroid {
    override fun invoke(p1: UpdateAppInfo): PlatformAndroid {
        return p1.android!!
    }
}
