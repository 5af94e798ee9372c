/*
 * Pairs a folder's info with its items; both fields default to null.
 */
package com.quavoria.network.data

data class FavoriteFolderDetailResponse(
    var folderInfo : FavoriteFolder? = null,
    var items : List<FavoriteItem>? = null,
)
