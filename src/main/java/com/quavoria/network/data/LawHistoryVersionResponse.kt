/*
 * Wraps a nullable list of LawHistoryVersion entries, so callers must handle both null and empty.
 */
package com.quavoria.network.data

data class LawHistoryVersionResponse(
    var lawHistoryVersion: List<LawHistoryVersion>? = null
)
