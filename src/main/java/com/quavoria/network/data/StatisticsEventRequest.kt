/*
 * Carries one statistics event; each property is mutable and defaults to null.
 */
package com.quavoria.network.data

data class StatisticsEventRequest(
        var os: String? = null,
        var appVersion: String? = null,
        var userId: String? = null,
        var eventType: Int? = null,
        var targetId: String? = null
)
