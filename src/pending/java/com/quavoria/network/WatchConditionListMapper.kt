package com.quavoria.network

import com.quavoria.data.WatchedConditionMessage
import com.quavoria.data.WatchedConditionMessageResponse

/**
 * Reads watchedConditions, whereas WatchedConditionMessageMapper reads watchedConditionMessages
 * from the same type.
 */
object WatchConditionListMapper : (WatchedConditionMessageResponse) -> List<WatchedConditionMessage> {
    override fun invoke(p1: WatchedConditionMessageResponse): List<WatchedConditionMessage> {
        return p1.watchedConditions!!
    }
}
