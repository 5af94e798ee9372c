package com.quavoria.network

import com.quavoria.network.data.UnReadMessageCountResponse

/**
 * A missing count reads as 0.
 */
object UnReadMessageCountMapper : (UnReadMessageCountResponse) -> Int {
    override fun invoke(p1: UnReadMessageCountResponse): Int {
        return p1.unReadSystemMessageCount
    }
}
