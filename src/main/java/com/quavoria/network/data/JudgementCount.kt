/*
 * Non-null Long counters totalCount and todayIncrementCount, both starting at zero.
 */
package com.quavoria.network.data

data class JudgementCount(
        var totalCount: Long = 0,
        var todayIncrementCount: Long = 0
)
