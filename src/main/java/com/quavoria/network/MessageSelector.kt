/*
 * Returns the messageInfos of a TimelineResponse as a List<MessageInfo>, through the shared
 * INSTANCE function value.
 */
package com.quavoria.network

import com.quavoria.data.MessageInfo
import com.quavoria.network.data.TimelineResponse

class MessageSelector private constructor() : (TimelineResponse) -> List<MessageInfo> {

    override fun invoke(response: TimelineResponse): List<MessageInfo> {
        return response.messageInfos
    }

    companion object {
        @JvmField
        val INSTANCE = MessageSelector()
    }

}
