/*
 * Every property has a default, so Data() builds an empty instance with courseType -1.
 */
package com.quavoria.util

data class Data(
    val url: String = "",
    var type: String = "",
    var orderId: String = "",
    var orderType: Int = 0,
    var articleId: String? = null,
    var courseId: String? = null,
    var courseType: Int? = -1
)
