/*
 * Exposes a function value that stores a fetched area list in UserSessionCache.
 */
package com.quavoria.user

import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.NewAreaInfoResponse

val AreaInfoSaver: (List<NewAreaInfoResponse>) -> Unit = { data: List<NewAreaInfoResponse> ->
    UserSessionCache.setNewAreas(data)
}
