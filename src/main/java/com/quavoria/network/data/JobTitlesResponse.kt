/*
 * Wraps a nullable list of JobTitle entries, null by default.
 */
package com.quavoria.network.data

data class JobTitlesResponse(
        var jobTitles: List<JobTitle>? = null
)
