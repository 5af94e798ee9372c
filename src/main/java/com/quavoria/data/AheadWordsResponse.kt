/*
 * Wraps a list of AheadWordsTag items, which stays null when not set.
 */
package com.quavoria.data

data class AheadWordsResponse(
        var aheadWords: List<AheadWordsTag>? = null
)
