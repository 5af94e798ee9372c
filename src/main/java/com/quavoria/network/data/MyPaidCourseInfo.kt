/*
 * Holds one paid resource entry with ids, type, title and three image URLs, each nullable with a
 * default.
 */
package com.quavoria.network.data

data class MyPaidCourseInfo (
    var college: Int? = 0,
    var resourceType: Int? = -1,
    var resourceId: String? = "",
    var title: String? = "",
    var resourceTypeName: String? = "",
    var imgUrl: String? = "",
    var imgUrlCompressed: String? = "",
    var imgUrlCompressedLarger: String? = "",

    )
