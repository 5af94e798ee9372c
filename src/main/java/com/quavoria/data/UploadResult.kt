/*
 * Joins a MessageResult with a CertificationFileResultInfo; both are required and non-null.
 */
package com.quavoria.data

data class UploadResult(var result: MessageResult, var data: CertificationFileResultInfo)
