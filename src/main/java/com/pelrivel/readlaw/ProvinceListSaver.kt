/*
 * Hands each received Province list, as given, to UserSessionCache.setProvinces for storage.
 */
package com.pelrivel.readlaw

import com.quavoria.core.UserSessionCache
import com.quavoria.data.Province

import rx.functions.Action1

object ProvinceListSaver : Action1<List<Province>> {
    override fun call(list: List<Province>) {
        UserSessionCache.setProvinces(list)
    }
}
