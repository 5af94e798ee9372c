/*
 * Function object for CourseValidateSignResponse: invoke returns p1 unchanged, the same instance
 * it was given.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseValidateSignResponse

internal object CourseValidateSignByQrCodeMapper : (CourseValidateSignResponse) -> CourseValidateSignResponse {
    override fun invoke(p1: CourseValidateSignResponse): CourseValidateSignResponse {
        return p1
    }
}
