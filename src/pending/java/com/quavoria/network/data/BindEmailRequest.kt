package com.quavoria.network.data

data class BindEmailRequest(
    var email: String? = null
)
