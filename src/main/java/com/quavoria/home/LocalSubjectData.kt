/*
 * Mutable holder pairing a channel title, which defaults to empty, with a nullable channel type.
 */
package com.quavoria.home

data class LocalSubjectData(
    var channelTitle: String? = "",
    var channelType: WSMessageChannelType? = null
)
