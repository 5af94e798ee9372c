/*
 * Holds a certification file's name and extension, both nullable, defaulting null.
 */
package com.quavoria.data

data class CertificationFileResultInfo(
    var fileName: String? = null,
    var extensionName: String? = null,
)
