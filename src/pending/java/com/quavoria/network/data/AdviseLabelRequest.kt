package com.quavoria.network.data

data class AdviseLabelRequest(
    var name: String? = null
)
