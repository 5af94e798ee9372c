/*
 * Mutable record of a user's identity: numeric type and privilege codes, lawyer and risk-warning
 * flags, and nullable IDs; every field has a default, so an empty instance is valid.
 */
package com.quavoria.data

data class UserIdentityInfo(var userType:Int = 0,
                            var isCooperationLawyer: Boolean = false,
                            var userId: String? = null,
                            var privilege: Int = 0,
                            var isAcceptRiskWarning: Boolean = false,
                            var openIdApp: String? = null)
