/*
 * Reads the count from a timeline count response; a null count is passed through as null.
 */
package com.quavoria.network

import com.quavoria.network.data.TimelineCountResponse

object TimelineCountMapper : (TimelineCountResponse) -> Int? {
    override fun invoke(p1: TimelineCountResponse): Int? {
        return p1.count
    }
}
