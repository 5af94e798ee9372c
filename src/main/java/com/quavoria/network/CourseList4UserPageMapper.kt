/*
 * Function object for a list of MyLearningCourseInfo: invoke returns the same list instance,
 * unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.MyLearningCourseInfo

internal object CourseList4UserPageMapper : (List<MyLearningCourseInfo>) -> List<MyLearningCourseInfo> {
    override fun invoke(p1: List<MyLearningCourseInfo>): List<MyLearningCourseInfo> {
        return p1
    }
}
