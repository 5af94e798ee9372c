/*
 * Holds a nullable numeric source with name and url strings that default to empty rather than
 * null.
 */
package com.quavoria.network.data

data class CollegeTabItem(
        var source: Int? = null,
        var sourceName: String? = "",
        var url: String? = ""
)
