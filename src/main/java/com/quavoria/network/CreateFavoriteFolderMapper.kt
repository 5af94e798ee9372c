/*
 * Function object for FavoriteFolder: invoke returns p1 unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.FavoriteFolder

internal object CreateFavoriteFolderMapper : (FavoriteFolder) -> FavoriteFolder {
    override fun invoke(p1: FavoriteFolder): FavoriteFolder {
        return p1
    }
}
