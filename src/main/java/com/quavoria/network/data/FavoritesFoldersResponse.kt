/*
 * Groups three lists of favorite folders in one response.
 */
package com.quavoria.network.data

/**
 * None of the lists has a default, so all three must be passed, though each may be null.
 */
data class FavoritesFoldersResponse(
        var latestFavoritesFolders: MutableList<FavoriteFolder>?,
        var existedInFavoritesFolders: MutableList<FavoriteFolder>?,
        var favoritesFolders: MutableList<FavoriteFolder>?
)
