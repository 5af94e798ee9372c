/*
 * Function object that passes the watched condition response through unchanged, returning the same
 * instance.
 */
package com.quavoria.network

import com.quavoria.network.data.WatchedConditionResponse

object WatchedConditionMapper : (WatchedConditionResponse) -> WatchedConditionResponse {
    override fun invoke(p1: WatchedConditionResponse): WatchedConditionResponse {
        return p1
    }
}
