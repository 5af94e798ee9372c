/*
 * Describes one item by id, name, image, icon, a login flag and typed nested content; only name is
 * non-null.
 */
package com.quavoria.network.data

data class CollegeItemInfo(
    var id: String? = null,
    var name: String = "",
    var img: String? = null,
    var icon: String? = null,
    var iconText: String? = null,
    var login: Boolean? = false,
    var contentType: Int? = null,
    var content: CollegeContentInfo? = null
)
