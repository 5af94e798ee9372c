/*
 * Wraps a list of service strings in one property that stays null until set, which differs from an
 * empty list.
 */
package com.quavoria.network.data

data class ProvidedServiceRequest(
        var providedService: List<String>? = null
)
