package com.quavoria.network.data

data class TopicMuteSetting(
    var mute: Boolean? = null
)
