package com.quavoria.network

import com.quavoria.data.WatchedConditionMessage
import com.quavoria.data.WatchedConditionMessageResponse

/**
 * Reads watchedConditionMessages, not the watchedConditions list that WatchConditionListMapper
 * reads.
 */
object WatchedConditionMessageMapper : (WatchedConditionMessageResponse) -> List<WatchedConditionMessage> {
    override fun invoke(p1: WatchedConditionMessageResponse): List<WatchedConditionMessage> {
        return p1.watchedConditionMessages!!
    }
}
