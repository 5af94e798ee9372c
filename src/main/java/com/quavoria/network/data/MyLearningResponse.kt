/*
 * Wraps a nullable list of MyLearningCourseInfo entries that defaults to empty.
 */
package com.quavoria.network.data

data class MyLearningResponse (

        val list: List<MyLearningCourseInfo>? = emptyList()

)
