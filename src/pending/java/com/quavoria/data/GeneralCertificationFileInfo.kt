package com.quavoria.data

data class GeneralCertificationFileInfo(
    var fileName: String? = null,
    var extensionName: String? = null,
    var url: String? = null
)
