package com.quavoria.data

/**
 * Only description and releaseNotes may be null; every property is read-only.
 */
data class LatestVersionInfo(
    val versionName: String,
    val versionCode: Int,
    val description: String?,
    val releaseNotes: String?
)
