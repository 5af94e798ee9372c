/*
 * Pairs a LawyerBaseInfo with a CooperationLawyerInfo, both nullable and null by default.
 */
package com.quavoria.network.data

data class CooperationLawerInfoResponse(var lawyerBaseInfo: LawyerBaseInfo? = null,
                                        var cooperationLawyer: CooperationLawyerInfo? = null)
