/*
 * Returns the given selected identity info unchanged, as a pass-through function object.
 */
package com.quavoria.network

import com.quavoria.data.SelectIdentityInfo

object ActivitySelectIdentityMapper : (SelectIdentityInfo) -> SelectIdentityInfo {
    override fun invoke(info: SelectIdentityInfo): SelectIdentityInfo {
        return info
    }
}
