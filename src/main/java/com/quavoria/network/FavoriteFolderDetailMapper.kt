/*
 * Function object for FavoriteFolderDetailResponse: invoke returns the same instance it receives,
 * with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.FavoriteFolderDetailResponse

internal object FavoriteFolderDetailMapper : (FavoriteFolderDetailResponse) -> FavoriteFolderDetailResponse {
    override fun invoke(p1: FavoriteFolderDetailResponse): FavoriteFolderDetailResponse {
        return p1
    }
}
