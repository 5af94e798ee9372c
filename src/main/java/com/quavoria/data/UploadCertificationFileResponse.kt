/*
 * Carries fileName and extensionName as nullable strings, both null unless supplied.
 */
package com.quavoria.data

data class UploadCertificationFileResponse(var fileName: String? = null, var extensionName: String? = null)
