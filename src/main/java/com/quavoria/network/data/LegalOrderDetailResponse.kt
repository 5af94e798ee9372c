/*
 * Holds a nullable type and an insertion-ordered string map, both null by default.
 */
package com.quavoria.network.data

import java.util.LinkedHashMap

data class LegalOrderDetailResponse(
    var type: String? = null,
    var data: LinkedHashMap<String, String>? = null,
)
