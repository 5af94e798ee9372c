/*
 * Stores a received province list in the shared session cache as is, null included.
 */
package com.pelrivel.readlaw

import com.quavoria.core.UserSessionCache
import com.quavoria.data.Province

object ProvinceListCallback : (List<Province>?) -> Unit {
    override fun invoke(p1: List<Province>?) {
        UserSessionCache.provinces = p1
    }
}
