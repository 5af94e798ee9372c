/*
 * Unwraps a system message response into its systemMessages list; nothing is filtered, sorted or
 * converted on the way.
 */
package com.quavoria.network

import com.quavoria.data.SystemMessageInfo
import com.quavoria.network.data.SystemMessageResponse

object SystemMessagesMapper : (SystemMessageResponse) -> List<SystemMessageInfo> {
    override fun invoke(p1: SystemMessageResponse): List<SystemMessageInfo> {
        return p1.systemMessages
    }
}
