/*
 * Bundles a law or regulation's details with the ids of the folders to save it into.
 */
package com.quavoria.network.data

/**
 * Every property is nullable and starts null, except sourceType, which is non-null and defaults to
 * 3.
 */
data class FavoriteLawRegulationRequest(
        var favoritesFolderIds:List<String>? = null,
        var lawRegulationId: String? = null,
        var title: String? = null,
        var effectiveLevel: String? = null,
        var publishDepartment: String? = null,
        var publishDate: String? = null,
        var effectiveDate: String? = null,
        var sourceType: Int = 3
)
