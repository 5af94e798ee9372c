/*
 * Holds three nullable fields, all defaulting to null, allowing no-argument construction.
 */
package com.quavoria.network.data

data class VideoCacheColumnInfo (
    var specialCourseId: String? = null,
    var specialCourseName: String? = null,
    var specialPhoto: String? = null)
