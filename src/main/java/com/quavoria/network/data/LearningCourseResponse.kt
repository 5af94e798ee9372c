/*
 * Describes a course; seconds, minutes, courseType and sequence are separate Int fields that
 * default to zero.
 */
package com.quavoria.network.data

data class LearningCourseResponse(
		var courseId : String? = null,
		var courseName : String? = null,
		var courseType : Int = 0,
		var specialCourseName : String? = null,
		var photo : String? = null,
		var seconds : Int = 0,
		var minutes : Int = 0,
		var sequence : Int = 0
)
