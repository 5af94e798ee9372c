/*
 * Identity function over MyLearningResponse, shared as one INSTANCE. @JvmField shows it to Java as
 * a static field.
 */
package com.quavoria.network

import com.quavoria.network.data.MyLearningResponse

class LearningCourseIdentity private constructor(): (MyLearningResponse) -> MyLearningResponse {
    override fun invoke(response: MyLearningResponse): MyLearningResponse {
        return response
    }
    companion object {
        @JvmField
        val INSTANCE = LearningCourseIdentity()
    }
}
