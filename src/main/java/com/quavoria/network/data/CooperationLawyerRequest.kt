/*
 * Mirrors the cooperation info, but cooperatedLawyer defaults false, caseOperationType defaults 1,
 * and labels are given as id strings.
 */
package com.quavoria.network.data

data class CooperationLawyerRequest(
    var cooperatedLawyer: Boolean? = false,
    var wechat: String? = null,
    var retrialExperience: Boolean? = false,  //有无再审经验
    var caseOperationType: Int? = 1,
    var teamRoleType: Int? = null,
    var businessLabelIds: List<String>? = null
)
