/*
 * Passes a received province list, null included, both to the caller's shared reference holder and
 * to the session cache.
 */
package com.quavoria.core

import com.quavoria.data.Province
import kotlin.jvm.internal.Ref

internal class ProvinceListCaptureCallback(val provinceRef: Ref.ObjectRef<List<Province>?>) : (List<Province>?) -> Unit {
    override fun invoke(p1: List<Province>?) {
        provinceRef.element = p1
        UserSessionCache.provinces = p1
    }
}
