/*
 * Returns the favorites folders response unchanged; the same instance the caller passed in comes
 * back.
 */
package com.quavoria.network

import com.quavoria.network.data.FavoritesFoldersResponse

internal object FavoritesFoldersMapper : (FavoritesFoldersResponse) -> FavoritesFoldersResponse {
    override fun invoke(response: FavoritesFoldersResponse): FavoritesFoldersResponse = response
}
