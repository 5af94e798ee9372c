/*
 * Same shape as the detail response: a type and an ordered string map.
 */
package com.quavoria.network.data

import java.util.LinkedHashMap

data class LegalOrderRequest(
    var type: String? = null,
    var data: LinkedHashMap<String, String>? = null,
)
