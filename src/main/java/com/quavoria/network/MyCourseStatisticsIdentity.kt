/*
 * Passes a MyCourseStatisticResponse through unchanged. The private constructor leaves INSTANCE as
 * the one object that callers share.
 */
package com.quavoria.network

import com.quavoria.network.data.MyCourseStatisticResponse

/**
 * 我的课程统计
 */
class MyCourseStatisticsIdentity private constructor() : (MyCourseStatisticResponse) -> MyCourseStatisticResponse {

    override fun invoke(response: MyCourseStatisticResponse): MyCourseStatisticResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = MyCourseStatisticsIdentity()
    }
}
