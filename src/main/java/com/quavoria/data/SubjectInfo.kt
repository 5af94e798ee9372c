/*
 * Mutable data class in which only id and name are required, and every other field has a default.
 */
package com.quavoria.data

data class SubjectInfo(
    var id: String,
    var name: String,
    var icon: String? = null,
    var type: Int = 1,
    var relatedId: String? = null,
    var mute: Int = 1,
    var subTitle: String? = "",
    var publishDate: String? = "",
    var arrivedDate: String? = "",
    var unReadMessageCount: Int = 0,
    var code: String? = null)
