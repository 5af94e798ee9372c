/*
 * Event record; every field is nullable and defaults to null.
 */
package com.quavoria.network.data

data class EventData(
    var id: String? = null,
    var eventName: String? = null,
    var eventType: Int? = null,
    var data: String? = null,
    var deleted: Int? = null,
)
