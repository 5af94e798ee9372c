/*
 * Function object that hands back the given code info object unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.TiantongCodeInfo

object TianTongCodeInfoMapper : (TiantongCodeInfo) -> TiantongCodeInfo {
    override fun invoke(p1: TiantongCodeInfo): TiantongCodeInfo {
        return p1
    }
}
