package com.quavoria.network.data

/**
 * 点播 and  回放
 */
data class BackLiveCourse(var page:Int = 1,
                               var size:Int= 5,
                               var list: List<LiveCourseInfo>? = listOf())
