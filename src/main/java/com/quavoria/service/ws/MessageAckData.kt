/*
 * Holds a list of message IDs; the list is non-null and has no default.
 */
package com.quavoria.service.ws

data class MessageAckData (
        var messageIds: List<String>
)
