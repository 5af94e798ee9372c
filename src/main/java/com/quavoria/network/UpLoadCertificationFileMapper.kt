/*
 * Function object that returns the certification file upload response unchanged, the same instance
 * it received.
 */
package com.quavoria.network

import com.quavoria.data.UploadCertificationFileResponse

object UpLoadCertificationFileMapper : (UploadCertificationFileResponse) -> UploadCertificationFileResponse {
    override fun invoke(p1: UploadCertificationFileResponse): UploadCertificationFileResponse {
        return p1
    }
}
