/*
 * Wraps one JudgementCount, which has no default and cannot be null.
 */
package com.quavoria.network.data

data class JudgementCountResponse(
        var judgementCount: JudgementCount
)
