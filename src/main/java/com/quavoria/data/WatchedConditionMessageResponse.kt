/*
 * Pairs two nullable lists of the same message type; both default to null rather than empty, so
 * callers must null-check each.
 */
package com.quavoria.data

data class WatchedConditionMessageResponse(var watchedConditions: List<WatchedConditionMessage>? = null,
                                           var watchedConditionMessages: List<WatchedConditionMessage>? = null)
