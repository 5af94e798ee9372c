/*
 * Holds a single URL string as an immutable data class value.
 */
package com.quavoria.opportunity.data

data class Ad(
        val url: String
)
