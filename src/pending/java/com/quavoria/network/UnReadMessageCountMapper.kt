package com.quavoria.network

import com.quavoria.network.data.UnReadMessageCountResponse

/**
 * Nullable result; a missing count stays null, so callers must supply a default.
 */
object UnReadMessageCountMapper : (UnReadMessageCountResponse) -> Int? {
    override fun invoke(p1: UnReadMessageCountResponse): Int? {
        return p1.unReadSystemMessageCount
    }
}
