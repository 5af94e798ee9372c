/*
 * Stream fields; size is a non-null Long defaulting to 0, the others null.
 */
package com.quavoria.network.data

data class VideoStreams(
    var fileUrl:String? = null,
    var format:String? = null,
    var fps:Int? = null,
    var size:Long = 0,
    var definition:String? = null
)
