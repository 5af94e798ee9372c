/*
 * Function object for CourseDetailResponse: invoke returns p1 itself, with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseDetailResponse

internal object CourseDetailInfoMapper : (CourseDetailResponse) -> CourseDetailResponse {
    override fun invoke(p1: CourseDetailResponse): CourseDetailResponse {
        return p1
    }
}
