/*
 * Pairs a label id with its name; both may be null.
 */
package com.quavoria.data

data class BusinessLabel(
    var id: String? = null,
    var name: String? = null,
)
