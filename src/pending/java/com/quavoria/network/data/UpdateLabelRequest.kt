package com.quavoria.network.data

data class UpdateLabelRequest(
    var labelIds: List<String>? = null
)
