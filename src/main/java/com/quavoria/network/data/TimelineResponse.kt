/*
 * Wraps a list of MessageInfo items, which defaults to an empty list.
 */
package com.quavoria.network.data

import com.quavoria.data.MessageInfo

data class TimelineResponse(
    var messageInfos: List<MessageInfo> = emptyList()
)
