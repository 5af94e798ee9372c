/*
 * Carries one tab's numeric source, display name and URL; every field is nullable.
 */
package com.quavoria.network.data

data class CollegeIndexTabResponse(
    var source: Int? = null,
    var sourceName: String? = "",
    var url: String? = "",
)
