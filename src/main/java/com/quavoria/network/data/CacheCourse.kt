/*
 * Holds one cached course record in mutable, nullable fields that all have defaults.
 */
package com.quavoria.network.data

data class CacheCourse(
        var courseId:String? = null,
        var courseName:String?=null,
        var courseType:Int?=-1,
        var url:String? = null,
        var size:Long ?= null,
        var photo:String?=null,
        var videoCacheState:Int?=0
)
