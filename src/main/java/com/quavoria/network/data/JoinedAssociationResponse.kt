/*
 * Same fields as JoinedAssociationRequest plus a userId; every field is nullable and defaults to
 * null.
 */
package com.quavoria.network.data

data class JoinedAssociationResponse(
        var id: String? = null,
        var associationName: String? = null,
        var title: String? = null,
        var startYear: Int? = null,
        var startMonth: Int? = null,
        var endYear: Int? = null,
        var endMonth: Int? = null,
        var userId: String? = null
)
