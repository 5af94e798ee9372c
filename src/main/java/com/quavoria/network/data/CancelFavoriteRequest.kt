/*
 * Groups a favorites-folder id with judgement, regulation and article ids, each defaulting to
 * null.
 */
package com.quavoria.network.data

data class CancelFavoriteRequest(
        var favoritesFolderId:String ?=null,
        var judgementId:String ?= null,
        var lawRegulationId:String? = null,
        var lawRegulationArticleId:String? =null
)
