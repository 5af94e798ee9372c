/*
 * Holds one user's membership in an association, with a title, a start and an end each given as
 * separate year and month numbers.
 */
package com.quavoria.data

/**
 * Every field is nullable with a null default, so an instance can be created empty and filled in
 * afterwards.
 */
data class JoinedAssociation(var id: String? = null,
                             var associationName: String? = null,
                             var title: String? = null,
                             var startYear: Int? = null,
                             var startMonth: Int? = null,
                             var endYear: Int? = null,
                             var endMonth: Int? = null,
                             var userId: String? = null
)
