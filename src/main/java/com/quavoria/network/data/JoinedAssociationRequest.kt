/*
 * Nullable fields for one association membership: id, name, title, plus start and end year and
 * month.
 */
package com.quavoria.network.data

data class JoinedAssociationRequest(
        var id: String? = null,
        var associationName: String? = null,
        var title: String? = null,
        var startYear: Int? = null,
        var startMonth: Int? = null,
        var endYear: Int? = null,
        var endMonth: Int? = null
)
