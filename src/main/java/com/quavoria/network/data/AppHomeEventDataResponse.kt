/*
 * Holds one event entry's nullable fields and a nested EventData object.
 */
package com.quavoria.network.data

/**
 * Only needLogin, defaulting to 1, and effective, defaulting to 0, start non-null; every other
 * property starts null.
 */
data class AppHomeEventDataResponse(
    var id: String? = null,
    var name: String? = null,
    var iconText: String? = null,
    var img: String? = null,
    var icon: String? = null,
    var showType: Int? = null,
    var eventId: Int? = null,
    var priority: Int? = null,
    var enabled: Int? = null,
    var iconUrl: String? = null,
    var needLogin: Int? = 1,
    var startTime: String? = null,
    var endTime: String? = null,
    var event: EventData? = null,
    var effective: Int? = 0
)
