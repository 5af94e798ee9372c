/*
 * Nullable integer type and name for one job title entry.
 */
package com.quavoria.network.data

data class JobTitle(
        var type: Int? = null,
        var name: String? = null
)
