/*
 * Request body for creating a favorite folder; all fields default to null.
 */
package com.quavoria.network.data

data class CreateFavoriteFolderRequest(
    var name: String? = null,
    var description: String? = null,
    var id: String? = null
)
