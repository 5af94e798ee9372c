/*
 * Pairs an optional id and title, both defaulting to null.
 */
package com.quavoria.network.data

data class LawHistoryVersion(
    var id: String? = null,
    var title: String? = null
)
