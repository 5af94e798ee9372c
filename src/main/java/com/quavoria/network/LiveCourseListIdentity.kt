/*
 * Identity function over LiveCourseResponse. The private constructor makes INSTANCE the only
 * object.
 */
package com.quavoria.network

import com.quavoria.network.data.LiveCourseResponse

/**
 * 直播课程列表
 */
class LiveCourseListIdentity private constructor() : (LiveCourseResponse) -> LiveCourseResponse {
    override fun invoke(response: LiveCourseResponse): LiveCourseResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = LiveCourseListIdentity()
    }
}
