/*
 * Identity function over MyPaidCourseResponse. INSTANCE, which @JvmField makes a static field for
 * Java, is its only object.
 */
package com.quavoria.network

import com.quavoria.network.data.MyPaidCourseResponse

/**
 * 我的课程
 */
class MyPaidCourseIdentity private constructor() : (MyPaidCourseResponse) -> MyPaidCourseResponse {

    override fun invoke(response: MyPaidCourseResponse): MyPaidCourseResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = MyPaidCourseIdentity()
    }
}
