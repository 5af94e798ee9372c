/*
 * Bundles a judgement's details with the ids of the folders to save it into.
 */
package com.quavoria.network.data

/**
 * All fields default to null except sourceType, which defaults to 3.
 */
data class FavoriteJudgementRequest(
        var favoritesFolderIds: List<String>? = null,
        var judgementId: String? = null,
        var title: String? = null,
        var court: String? = null,
        var caseNumber: String? = null,
        var trialRound: String? = null,
        var caseType: String? = null,
        var judgementDate: String? = null,
        var sourceType: Int = 3
)
