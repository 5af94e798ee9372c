/*
 * Identity function over LiveCourseResponse. It has the same types as LiveCourseListIdentity but
 * keeps its own single INSTANCE.
 */
package com.quavoria.network

import com.quavoria.network.data.LiveCourseResponse

class MockLiveCourseIdentity private constructor() : (LiveCourseResponse) -> LiveCourseResponse {

    override fun invoke(response: LiveCourseResponse): LiveCourseResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = MockLiveCourseIdentity()
    }
}
