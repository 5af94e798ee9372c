/*
 * Holds one award entry, with year and month as separate numbers; every field is nullable and
 * defaults to null.
 */
package com.quavoria.network.data

data class AcquiredAwardRequest(
        var id: String? = null,
        var awardName: String? = null,
        var organizationName: String? = null,
        var year: Int? = null,
        var month: Int? = null)
