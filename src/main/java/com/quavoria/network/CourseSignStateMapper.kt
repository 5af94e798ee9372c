package com.quavoria.network

import com.quavoria.network.data.CourseValidateSignResponse

/**
 * Identity mapping; the sign state response is returned as is.
 */
internal object CourseSignStateMapper :
    (CourseValidateSignResponse) -> CourseValidateSignResponse {
    override fun invoke(p1: CourseValidateSignResponse): CourseValidateSignResponse {
        return p1
    }
}
