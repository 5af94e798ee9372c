/*
 * Folder record; itemCount and maxCount are strings while the per-kind counts are Ints, and only
 * checked has a default (false).
 */
package com.quavoria.network.data

data class FavoriteFolder(
    var id: String,
    var name: String,
    var itemCount: String,
    var maxCount: String,
    var description: String,
    var judgementCount: Int,
    var lawRegulationCount: Int,
    var lawRegulationArticleCount: Int,
    var checked: Boolean = false,
)
