/*
 * Returns the list of learning course responses as given, neither copying nor filtering it.
 */
package com.quavoria.network

import com.quavoria.network.data.LearningCourseResponse

internal object LearningCourseMapper :
    (List<LearningCourseResponse>) -> List<LearningCourseResponse> {
    override fun invoke(list: List<LearningCourseResponse>): List<LearningCourseResponse> = list

}
