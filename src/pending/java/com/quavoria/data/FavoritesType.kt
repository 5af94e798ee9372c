package com.quavoria.data

/**
 * The kind of item a favourites folder list is asked for (the type query of favoritesFolders).
 */
object FavoritesType {
    const val JUDGEMENT = 1
    const val REGULATION = 2
}
