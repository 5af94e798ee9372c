/*
 * Function object for CourseStudyNotifyResponse: invoke returns p1 itself, neither copied nor
 * changed in any way.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseStudyNotifyResponse

internal object CourseStudyNotifyMapper :
    (CourseStudyNotifyResponse) -> CourseStudyNotifyResponse {
    override fun invoke(p1: CourseStudyNotifyResponse): CourseStudyNotifyResponse {
        return p1
    }
}
